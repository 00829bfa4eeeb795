package paths

import android.os.Environment

/** Where downloads go when a task names no folder: the public Downloads folder. */
@JvmField
val DEFAULT_SAVE_PATH: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
