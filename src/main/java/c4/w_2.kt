package c4

import ca.b_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jalvavia.mytv.ui.loading.LoadingFragment
import timber.log.Timber

/**
 * The loading screen's remote device check: the fetched remote list of devices must hold this device's
 * value. A fetch that failed or a list without the device refuses it: the loading stops and the app
 * closes.
 */
class w_2(
    private val fragment: LoadingFragment,
    private val remoteConfig: b_2,
    private val deviceValue: String,
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        val devices = if (task.isSuccessful) remoteConfig.getString(DEVICES_KEY) else ""
        val allowed = devices.split(',', ';', '\n', ' ').any { it.isNotEmpty() && it.equals(deviceValue, true) }
        if (allowed) return
        Timber.w(task.exception, "Device check refused this device")
        if (!fragment.isAdded) return
        runCatching { fragment.loginJob.cancel() }
        fragment.requireActivity().finish()
    }

    companion object {
        const val DEVICES_KEY = "allowed_devices"
    }
}
