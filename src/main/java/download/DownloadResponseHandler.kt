/*
 * Handles the HTTP response that starts a download: it checks that the request succeeded, fills in
 * the task's missing file name and save path, prepares storage, and then hands the task to the
 * downloader. The handler shares a BooleanRef with CleanupAction. The flag is set only after
 * storage.prepare returns, so cleanup releases storage only once it has really been prepared. A
 * failed response throws before any field of the task is changed.
 */
package download

import functions.Consumer
import http.Response
import paths.DEFAULT_SAVE_PATH
import util.fileNameFromUrl
import util.header
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class DownloadResponseHandler(
    private val watchFlag: Ref.BooleanRef,
    private val owner: DownloadSession
) : Consumer<Response<*>> {
    override fun accept(response: Response<*>) {
        if (!response.isSuccessful()) throw IllegalStateException("Request failed!")

        // resolve file name
        if (owner.task.fileName.isEmpty()) {
            // The request URL is the fallback source for the name when the header gives none.
            val url = response.raw().request.url.toString()
            val disposition = response
                .header("Content-Disposition")
                .lowercase(Locale.getDefault())
            // Lowercasing makes the "filename=" match case-insensitive, but the resolved name is
            // lowercased too.
            val fileNamePart =
                if (disposition.isNotEmpty())
                    // The greedy leading ".*" makes the capture start after the last "filename="
                    // in the header; it ends at the next parameter.
                    Pattern.compile(".*filename=([^;]*)")
                        .matcher(disposition)
                else null
            // For example, `attachment; filename="Report.pdf"` becomes `"report.pdf"`, then the
            // surrounding quotes are stripped, giving report.pdf. Any "/" becomes "_", so the name
            // cannot add directory levels.
            val fileName =
                if (fileNamePart != null && fileNamePart.find()) {
                    fileNamePart.group(1)!!.let {
                        if (it.startsWith("\"")) it.substring(1) else it
                    }.let {
                        if (it.endsWith("\"")) it.substring(0, it.length - 1) else it
                    }.replace("/", "_")
                } else ""
            owner.task.fileName = fileName.ifEmpty { url.fileNameFromUrl() }
        }

        // resolve save path
        if (owner.task.savePath.isEmpty()) {
            owner.task.savePath = DEFAULT_SAVE_PATH
        }

        // prepare storage
        owner.storage.prepare(owner.task)
        // This flag is not set if prepare throws.
        watchFlag.element = true

        // start downloading
        owner.downloader.download(owner.task)
    }
}
