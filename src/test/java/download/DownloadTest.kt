/*
 * Tests DownloadResponseHandler and CleanupAction with a local HttpServer and with responses built
 * by hand. fetch runs a real OkHttp request, gives its body to the session's downloader and lets
 * the handler name, write and move the file. On an Exception it runs the cleanup with the same
 * prepared flag and rethrows. The cases cover the saved name, the default folder, a failing status
 * and a failing final rename.
 */
package download

import com.sun.net.httpserver.HttpServer
import http.Response
import java.io.File
import java.net.InetSocketAddress
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paths.DEFAULT_SAVE_PATH

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** Serves "movie-bytes" with a Content-Disposition naming it; paths holding "missing" answer 404. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val found = "missing" !in exchange.requestURI.path
            if (found) exchange.responseHeaders.add("Content-Disposition", "attachment; filename=\"Movies/Night.MP4\"")
            val body = if (found) "movie-bytes".toByteArray() else ByteArray(0)
            // -1 tells HttpServer that no body follows, which the 404 needs; found answers send
            // their exact length.
            exchange.sendResponseHeaders(if (found) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    /** As the README shows: the answer to the task's request goes to the handler; a failure runs the cleanup. */
    private fun fetch(task: DownloadTask): File {
        val session = DownloadSession(task)
        // One flag is shared by handler and cleanup, so the cleanup can see whether the handler
        // got as far as preparing.
        val prepared = Ref.BooleanRef()
        // use closes the response even when the handler throws.
        OkHttpClient().newCall(Request.Builder().url(task.url).build()).execute().use { raw ->
            session.downloader.body = raw.body
            try { DownloadResponseHandler(prepared, session).accept(Response(raw, raw.body)) }
            catch (e: Exception) { CleanupAction(prepared, session).run(); throw e }
        }
        return task.file
    }

    @Test
    fun downloadIsNamedFromTheResponseAndSavedInTheDefaultFolder() {
        val file = fetch(DownloadTask("$base/get?id=7"))
        // "Movies/Night.MP4" becomes movies_night.mp4, lower case with the slash turned into an
        // underscore; the task named no folder, so DEFAULT_SAVE_PATH is used.
        assertEquals(File(DEFAULT_SAVE_PATH, "movies_night.mp4"), file)
        assertEquals("movie-bytes", file.readText())
        assertFalse(File(DEFAULT_SAVE_PATH, "movies_night.mp4.part").exists())
    }

    /** Runs the handler on a made-up answer; returns the task it filled in and the file it wrote. */
    private fun handle(disposition: String?, fileName: String = "", url: String = "http://portal.test/vod/a/Film.mkv?token=1"): String {
        val task = DownloadTask(url, fileName, tmp.root.path)
        val session = DownloadSession(task)
        val raw = okhttp3.Response.Builder().request(Request.Builder().url(url).build()).protocol(Protocol.HTTP_1_1)
            .code(200).message("OK").apply { if (disposition != null) header("Content-Disposition", disposition) }
            .body("data".toResponseBody()).build()
        session.downloader.body = raw.body
        DownloadResponseHandler(Ref.BooleanRef(), session).accept(Response(raw, raw.body))
        assertEquals("data", task.file.readText())
        return task.fileName
    }

    @Test
    fun fileNameFromEachContentDispositionFormOrTheUrl() {
        assertEquals("season 1_ep 2.mkv", handle("attachment; filename=\"Season 1/Ep 2.MKV\""))
        assertEquals("report.pdf", handle("attachment; filename=Report.PDF"))
        assertEquals("a b.txt", handle("attachment; filename=\"A b.txt\"; filename*=UTF-8''a%20b.txt"))
        // Without a usable filename, the last path segment of the URL is used, with the query
        // dropped and case kept: Film.mkv.
        assertEquals("Film.mkv", handle("inline"))
        assertEquals("Film.mkv", handle("attachment; filename=\"\""))
        assertEquals("Film.mkv", handle(null))
        // A name already set on the task wins over the header.
        assertEquals("Kept.bin", handle("attachment; filename=other.bin", fileName = "Kept.bin"))
    }

    @Test
    fun failedResponseThrowsBeforeAnythingAndCleanupKeepsWhatItDidNotPrepare() {
        val stale = File(tmp.root, "x.part").apply { writeText("other") }
        val task = DownloadTask("$base/missing", "x", tmp.root.path)
        // The 404 throws before anything is prepared, so the cleanup leaves the unrelated x.part
        // as it was.
        assertThrows(IllegalStateException::class.java) { fetch(task) }
        assertEquals("other", stale.readText())

        val unnamed = DownloadTask("$base/missing")
        assertThrows(IllegalStateException::class.java) { fetch(unnamed) }
        // A task with no name and no folder keeps both empty after the failure.
        assertEquals("" to "", unnamed.fileName to unnamed.savePath)
    }

    @Test
    fun cleanupReleasesThePreparedPartWhenTheDownloadFails() {
        // A non-empty folder where the file should go: prepared, written, then the rename fails.
        File(tmp.root, "x/keep").apply { parentFile!!.mkdirs(); writeText("") }
        val task = DownloadTask("$base/get", "x", tmp.root.path)
        assertThrows(java.io.IOException::class.java) { fetch(task) }
        // The cleanup removed the part it prepared, and the file already in the folder is
        // untouched.
        assertFalse(task.partFile.exists())
        assertTrue(File(tmp.root, "x/keep").exists())
    }
}
