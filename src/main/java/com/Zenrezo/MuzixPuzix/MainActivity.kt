/*
 * Hosts a message-channel handler and provides a static helper that downloads a file over HTTP
 * into the Android MediaStore. During engine setup, c registers a ChannelCallHandler, which holds
 * this activity, on the channel named by channelName. downloadToMediaStore first creates a
 * MediaStore row, then streams the HTTP response body into it. It returns the row's content URI as
 * a string, or null after deleting the row if any step fails.
 */
package com.Zenrezo.MuzixPuzix

import U3.j_2
import V3.b_2
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import e4.r_2
import handlers.ChannelCallHandler
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

class MainActivity : j_2() {
    private val channelName = "musicpusic/media_store"
    /**
     * Private, but downloadToMediaStore reads it through its activity argument, which is why that
     * function takes a MainActivity.
     */
    private val logTag = "MainActivityMediaStore"

    override fun c(flutterEngine: b_2) {
        Log.d(logTag, "FlutterEngine configured and plugins registered.")

        // The handler object receives this activity, so calls arriving on channelName can reach
        // the companion's download helper.
        r_2(flutterEngine.c.x, channelName).b(ChannelCallHandler(this, 4))
        Log.d(logTag, "MethodChannel handler set for $channelName")
    }

    override fun i(context: Context): b_2
        = L3.p_2.i(context)


    override fun onCreate(savedInstanceState: Bundle?) {
        // The same L3.p_2.i call also backs i(context); here it runs before super.onCreate.
        L3.p_2.i(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(logTag, "MainActivity destroyed. Cleaning up...")
    }

    companion object {

        const val DEFAULT_CODE = 0

        /**
         * Blocks the calling thread for the whole connection and copy, and returns null instead of
         * throwing on failure.
         */
        @JvmStatic
        fun downloadToMediaStore(
            activity: MainActivity,
            context: Context,
            url: String,
            fileName: String,
            mimeType: String,
            subDir: String
        ): String? {
            val functionAndLogTag = activity.logTag
            Log.d(functionAndLogTag, "Starting download for $fileName from $url")
            val contentResolver = context.contentResolver
            // Chooses the collection from the MIME type. For example, "audio/mpeg" goes to the
            // Audio collection. From Q on, "application/zip" and every non-media type land in
            // Downloads; below Q they use the generic "external" Files collection.
            val collection = when {
                mimeType.startsWith("video") -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Video.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                ) else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                mimeType.startsWith("audio") -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                ) else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                mimeType == "application/zip" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                    MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Downloads.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                ) else MediaStore.Files.getContentUri("external")
            }
            Log.d(functionAndLogTag, "Using MediaStore collection: $collection")

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The folder follows the same MIME split. For example, "video/mp4" with subDir
                    // "/Clips" gives "Movies//Clips", which becomes "Movies/Clips" after the
                    // replace. Below Q, neither RELATIVE_PATH nor IS_PENDING is set.
                    val relativePath = when {
                        mimeType.startsWith("video") -> "Movies/$subDir"
                        mimeType.startsWith("audio") -> "Music/$subDir"
                        else -> "Download/$subDir"
                    }.replace("//", "/")
                    Log.d(functionAndLogTag, "Setting RELATIVE_PATH to: $relativePath")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                    // Keep the entry hidden until the download has completed
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
            }

            // These are declared outside try so that catch and finally can see how far the work
            // got; null means that step was never reached.
            var uri: Uri? = null
            var fileOutputStream: OutputStream? = null
            var httpConn: HttpURLConnection? = null
            var inputStream: InputStream? = null

            return try {
                // The row is created before any network access, so a later network failure must
                // delete it in the catch block.
                uri = contentResolver.insert(collection, contentValues)
                    ?: throw Exception("Failed to create MediaStore entry")
                Log.d(functionAndLogTag, "MediaStore URI created: $uri")

                fileOutputStream = contentResolver.openOutputStream(uri)
                    ?: throw Exception("Failed to open output stream for $uri")
                Log.d(functionAndLogTag, "OutputStream opened for $uri")

                // Connect timeout is 15 s. The read timeout of 300 s applies to each blocking
                // read, not to the whole download.
                httpConn = (URL(url).openConnection() as HttpURLConnection).apply {
                    connectTimeout = 15000
                    readTimeout = 300000
                    connect()
                }
                Log.d(functionAndLogTag, "Connecting to URL: $url")

                val responseCode = httpConn.responseCode
                // Any non-2xx status, such as 404, throws. The catch then deletes the row and
                // returns null.
                if (responseCode !in 200..299) {
                    throw Exception("Server returned HTTP $responseCode ${httpConn.responseMessage}")
                }
                Log.d(functionAndLogTag, "HTTP Connection successful ($responseCode)")

                inputStream = httpConn.inputStream
                // Content-Length is -1 when the header is absent. It is only logged and never
                // checked against bytesCopied.
                val totalBytes = httpConn.contentLengthLong
                Log.d(functionAndLogTag, "Total file size (header): $totalBytes bytes")
                val buffer = ByteArray(8192)
                val startTime = System.currentTimeMillis()
                var bytesCopied: Long = 0
                var bytes: Int

                // Copies in 8192-byte chunks until read returns -1. bytesCopied is a Long so that
                // counts past Int range do not overflow.
                while (inputStream.read(buffer).also { bytes = it } != -1) {
                    fileOutputStream.write(buffer, 0, bytes)
                    bytesCopied += bytes
                }
                fileOutputStream.flush()

                Log.d(functionAndLogTag, "Download finished for $fileName. Bytes: $bytesCopied in ${System.currentTimeMillis() - startTime}ms")

                // The pending flag is cleared only after the full copy and flush, so the entry
                // becomes visible only once complete.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    val rowsUpdated = contentResolver.update(uri, contentValues, null, null)
                    Log.d(functionAndLogTag, "Updated IS_PENDING=0 for $uri. Rows affected: $rowsUpdated")
                }
                Log.d(functionAndLogTag, "Returning success URI: $uri")
                uri.toString()
            } catch (e: Exception) {
                Log.e(functionAndLogTag, "Error during download/save for $fileName: ${e.message}", e)
                // Remove the incomplete entry
                if (uri != null) {
                    try {
                        val rowsDeleted = contentResolver.delete(uri, null, null)
                        Log.w(functionAndLogTag, "Deleted pending MediaStore entry $uri due to error. Rows: $rowsDeleted")
                    } catch (deleteErr: Exception) {
                        Log.e(functionAndLogTag, "Error deleting pending MediaStore entry $uri: ${deleteErr.message}")
                    }
                }
                null
            } finally {
                // Runs on both paths after the return value is fixed. Close errors are swallowed
                // so they cannot replace the URI or the null result.
                try { fileOutputStream?.close() } catch (e: Exception) { }
                try { inputStream?.close() } catch (e: Exception) { }
                httpConn?.disconnect()
                Log.d(functionAndLogTag, "Closed streams and disconnected for $fileName")
            }
        }
    }

}
