package download

import java.io.File
import java.io.IOException

/** What to download and where: a file name and folder filled in from the response when empty. */
class DownloadTask(val url: String, var fileName: String = "", var savePath: String = "") {
    val file: File get() = File(savePath, fileName)
    val partFile: File get() = File(savePath, "$fileName.part")
}

/** The task's place on disk: prepare makes the folder and an empty part file, release removes it. */
class DownloadStorage {
    fun prepare(task: DownloadTask) {
        val dir = File(task.savePath)
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create ${dir.path}")
        task.partFile.apply { delete(); createNewFile() }
    }

    fun release(task: DownloadTask) {
        task.partFile.delete()
    }
}

/** Writes the body of the task's response into its part file, then renames it to the file. */
class Downloader {
    var body: okhttp3.ResponseBody? = null

    fun download(task: DownloadTask) {
        (body ?: throw IOException("Empty answer")).use { b -> task.partFile.outputStream().use { out -> b.byteStream().copyTo(out) } }
        if (!task.partFile.renameTo(task.file)) throw IOException("Cannot write ${task.file.path}")
    }
}

/** One download: its task, storage and downloader, which [DownloadResponseHandler] and [CleanupAction] work on. */
class DownloadSession(val task: DownloadTask, val storage: DownloadStorage = DownloadStorage()) {
    val downloader = Downloader()
}
