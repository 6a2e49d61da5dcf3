// In ImageDownloadTask's package: its DownloadCallback is package-private.
package com.tappx.download

import android.os.Environment
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ImageDownloadTaskTest {
    /**
     * Seven bytes served as the body of every found path. The saved file is compared with them
     * byte for byte.
     */
    private val image = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)

    /** Serves the image at every path but /missing..., with the Content-Type the query names. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The server binds to port 0, so the system picks a free port; download() reads it from
        // server.address.port.
        createContext("/") { exchange ->
            if (exchange.requestURI.path.startsWith("/missing")) {
                // A length of -1 sends a 404 with no body.
                exchange.sendResponseHeaders(404, -1)
            } else {
                // The query, if present, becomes the Content-Type. Without one the type is
                // image/png with a parameter, and the test still expects a .png file name, so that
                // parameter does not reach the name.
                exchange.responseHeaders.add("Content-Type", exchange.requestURI.query ?: "image/png; charset=x")
                exchange.sendResponseHeaders(200, image.size.toLong())
                exchange.responseBody.write(image)
            }
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * The folder is worked out again on each access from Robolectric's external storage directory.
     */
    private val pictures get() = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)

    /** Runs the task on [path] and returns what it called back: "success" or "failure". */
    private fun download(path: String): String {
        // The callbacks are expected on the main looper, so the loop idles it between sleeps. That
        // allows 200 rounds of 25 ms, about 5 s. If no callback arrives by then, result!! throws.
        var result: String? = null
        ImageDownloadTask(RuntimeEnvironment.getApplication(), object : ImageDownloadTask.DownloadCallback {
            override fun onSuccess() { result = "success" }
            override fun onFailure() { result = "failure" }
        }).execute("http://127.0.0.1:${server.address.port}$path")
        repeat(200) {
            if (result == null) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return result!!
    }

    @Test
    fun downloadsIntoPicturesScansAndCallsBack() {
        assertEquals("success", download("/logos/arsenal"))
        val file = File(pictures, "arsenal.png")
        assertArrayEquals(image, file.readBytes())
        // The saved file is handed to the media scanner, and only that one path is recorded.
        assertEquals(listOf(file.absolutePath), ShadowMediaScannerConnection.getSavedPaths().toList())

        assertEquals("failure", download("/missing/chelsea"))
        assertEquals("failure", download("/logos/real madrid")) // a space, which an address may not hold
        // Neither failed download left a file behind, so only arsenal.png remains in the folder.
        assertEquals(listOf("arsenal.png"), pictures.list()!!.toList())
    }

    @Test
    fun namesTheFileFromThePathAndTheImageContentType() {
        download("/a/logo?image/jpeg") // the image subtype is added
        download("/a/badge.gif?image/gif") // but not twice
        download("/a/crest?text/plain") // and only for an image
        // The names follow the path's last segment: logo gets .jpeg from image/jpeg, badge.gif
        // keeps its one extension, and crest stays bare because text/plain is not an image.
        assertEquals(setOf("logo.jpeg", "badge.gif", "crest"), pictures.list()!!.toSet())
    }
}
