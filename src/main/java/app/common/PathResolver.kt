/*
 * Makes picked content readable by path: a file Uri gives its own path, and any other Uri is
 * copied into the app's cache.
 */
package app.common

import android.content.Context
import android.net.Uri
import java.io.File

/** Turns a picked content Uri into a readable file: a copy in the app's cache. */
object PathResolver {
    fun getPath(context: Context, uri: Uri): String {
        if (uri.scheme == "file") return uri.path.orEmpty()
        val name = uri.lastPathSegment?.substringAfterLast('/')?.ifEmpty { null } ?: "attachment"
        // A name without an extension gets .jpg, so segment 42 becomes 42.jpg. A cached file of
        // the same name is overwritten.
        val file = File(context.cacheDir, if (name.contains('.')) name else "$name.jpg")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }
}
