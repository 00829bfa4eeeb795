package com.jalvavia.mytv.ui.series.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** State shared by the series info screen and the dialogs it opens. */
class SeriesSharedVM(application: Application) : AndroidViewModel(application)
