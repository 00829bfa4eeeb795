package device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.net.NetworkInterface

/** What the screens show about this device: its name, id and MAC address. */
class DeviceInfo(context: Context) {
    private val appContext = context.applicationContext ?: context

    /** Manufacturer and model, e.g. "Google Pixel". */
    val deviceName: String = listOf(Build.MANUFACTURER, Build.MODEL)
        .filter { !it.isNullOrBlank() && it != Build.UNKNOWN }.distinct().joinToString(" ").ifEmpty { Build.DEVICE.orEmpty() }

    /** The secure Android id, upper case; the serial-like build fingerprint hash when there is none. */
    @get:SuppressLint("HardwareIds")
    val deviceId: String = (Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        ?: Integer.toHexString(Build.FINGERPRINT.orEmpty().hashCode())).uppercase()

    /** The hardware address of the Ethernet or Wi-Fi interface, else of any interface that has one. */
    val macAddress: String = readMac()

    val title: String get() = deviceName
    val message: String get() = "ID: $deviceId\nMAC: $macAddress"

    private fun readMac(): String {
        val interfaces = try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
        val withMac = interfaces.mapNotNull { nic ->
            val bytes = try { nic.hardwareAddress } catch (e: Exception) { null }
            if (bytes == null || bytes.size != 6 || bytes.all { it.toInt() == 0 }) null
            else nic.name to bytes.joinToString(":") { "%02X".format(it) }
        }
        val preferred = withMac.firstOrNull { it.first.startsWith("eth") } ?: withMac.firstOrNull { it.first.startsWith("wlan") }
        return (preferred ?: withMac.firstOrNull())?.second ?: macFromId()
    }

    /** A locally administered address made from the device id, for devices that hide their MAC. */
    private fun macFromId(): String {
        val hash = deviceId.hashCode()
        val bytes = byteArrayOf(0x02, 0x00, (hash shr 24).toByte(), (hash shr 16).toByte(), (hash shr 8).toByte(), hash.toByte())
        return bytes.joinToString(":") { "%02X".format(it) }
    }
}
