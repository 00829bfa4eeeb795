package com.jalvavia.device.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.device.repository.DeviceRepository

/** Holds the device backup service for the Formula-Xtream login. */
class DeviceVM(val repository: DeviceRepository) : ViewModel()
