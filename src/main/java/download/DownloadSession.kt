package download

import com.jalvavia.formula.repository.RepositoryConfig
import http.Response
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request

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
class Downloader(private val client: OkHttpClient) {
    var body: okhttp3.ResponseBody? = null

    fun download(task: DownloadTask) {
        val source = body ?: client.newCall(Request.Builder().url(task.url).build()).execute().also {
            if (!it.isSuccessful) { it.close(); throw IOException("HTTP ${it.code}") }
        }.body ?: throw IOException("Empty answer")
        source.use { b -> task.partFile.outputStream().use { out -> b.byteStream().copyTo(out) } }
        if (!task.partFile.renameTo(task.file)) throw IOException("Cannot write ${task.file.path}")
    }
}

/** One download: requests the URL, lets [DownloadResponseHandler] name, prepare and start it, and cleans up on failure. */
class DownloadSession(
    val task: DownloadTask,
    val storage: DownloadStorage = DownloadStorage(),
    private val client: OkHttpClient = RepositoryConfig.client,
) {
    val downloader = Downloader(client)

    /** Runs the download on the calling thread; returns the file written. */
    fun start(): File {
        val prepared = Ref.BooleanRef()
        try {
            val raw = client.newCall(Request.Builder().url(task.url).build()).execute()
            raw.use {
                downloader.body = raw.body
                DownloadResponseHandler(prepared, this).accept(Response(raw, raw.body))
            }
            return task.file
        } catch (e: Exception) {
            CleanupAction(prepared, this).run()
            throw e
        } finally {
            downloader.body = null
        }
    }
}
