/*
 * Queues downloads through the system DownloadManager into the public Downloads folder and opens
 * each finished file in a viewer. startDownload checks the allowed flag and, on API 23 to 28, the
 * write permission; if the permission is missing it shows a rationale dialog and returns false
 * without queuing. Each queued id gets its own DownloadReceiver, which unregisters itself on
 * completion, checks the status and opens the file through a FileProvider URI. openUrl does not
 * depend on the rest and opens a web link.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.Zenrezo.MuzixPuzix.App
import com.Zenrezo.MuzixPuzix.R
import java.io.File

object Downloader {
    /**
     * Returns false when downloads are not allowed or the permission is still missing, and true
     * once the request is queued; nothing here retries after the user grants the permission.
     */
    fun startDownload(context: Activity, url: String, allowed: Boolean = true): Boolean {
        if (!allowed) {
            App.Companion.showToastResource(R.string.externalStorageRestricted)
            return false
        }

        if (!ensureStoragePermission(context)) return false

        // The last path segment is both the saved file name and the notification title, so a URL
        // ending in /song.mp3 is saved as Downloads/song.mp3.
        val uri = url.toUri()
        val fileName = uri.lastPathSegment

        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            .enqueue(DownloadManager
                .Request(uri)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setTitle(fileName)
            )
            .apply {
                // Each enqueue gets its own receiver, bound to the id just returned. It is not
                // exported, so other apps cannot send to it. It is registered on the application,
                // so a screen closed before the download ends is not held.
                ContextCompat.registerReceiver(
                    context.applicationContext, DownloadReceiver(this),
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )

                App.Companion.showToastResource(R.string.downloadStart)
            }

        return true
    }

    private class DownloadReceiver(private val downloadId: Long) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The completion broadcast arrives for other downloads too; one with another id
            // returns here and leaves this receiver registered for its own.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            if (id != downloadId) return

            context.unregisterReceiver(this)

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val cursor = downloadManager.query(DownloadManager.Query().setFilterById(id))

            // No row means the download record is gone; the cursor is closed and nothing else
            // happens.
            if (!cursor.moveToFirst()) return cursor.close()

            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            if (DownloadManager.STATUS_SUCCESSFUL != cursor.getInt(columnIndex)) {
                cursor.close()
                Toast.makeText(context, context.resources.getString(R.string.fileDownloadingError), Toast.LENGTH_LONG).show()
                return
            }

            Toast.makeText(context, context.resources.getString(R.string.fileDownloadSuccess), Toast.LENGTH_SHORT).show()

            // The local URI is a file URI; its path becomes a File that FileProvider turns into a
            // content URI under the authority packageName plus .provider.
            val uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            cursor.close()
            val uri = FileProvider.getUriForFile(
                context, context.applicationContext.packageName + ".provider",
                File(uriString.toUri().path)
            )

            Intent(Intent.ACTION_VIEW).apply {
                data = uri
                // Assigning flags replaces all of them, so the read grant has to be added after
                // this line, not before.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(uri, downloadManager.getMimeTypeForDownloadedFile(id))
            }.also {
                // The viewer starts only if some activity resolves the intent; otherwise the file
                // stays in Downloads after the success toast.
                if (context.packageManager.queryIntentActivities(it, 0).isNotEmpty()) context.startActivity(it)
            }
        }
    }

    private fun ensureStoragePermission(activity: Activity): Boolean {
        // Runtime checks cover API 23 up to 28; below that the permission is granted at install,
        // and from 29 on this returns true without checking.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.M until Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                        != PackageManager.PERMISSION_GRANTED
            ) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(R.string.requestExternalStorageRationale)
                    .setPositiveButton(R.string.allow) { di, i -> requestStoragePermission(activity, di, i) }

                builder.create().show()

                return false
            }
        }

        return true
    }

    private fun requestStoragePermission(activity: Activity, dialog: DialogInterface, which: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // The result, with request code 1, goes to the activity's onRequestPermissionsResult;
            // the dialog and button index are not used.
            activity.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
    }

    fun release(activity: Activity) {
        // Nothing to release: each receiver unregisters itself once its download completes.
    }

    fun openUrl(context: Context, url: String?) {
        if (TextUtils.isEmpty(url) || !URLUtil.isValidUrl(url)) return

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // One browser package is tried first; if it is not installed startActivity throws, and
            // the catch clears the package so any app that handles the URL can open it.
            setPackage("com.android.chrome")
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // runs when you don't have chrome
            intent.setPackage(null)
            context.startActivity(intent)
        }
    }
}
