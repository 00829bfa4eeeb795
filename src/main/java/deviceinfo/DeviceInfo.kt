package deviceinfo

/** The same device information under the name the Formula-Xtream login uses. */
typealias DeviceInfo = device.DeviceInfo
