/*
 * Runs the whole start from the launcher. It starts the backend, then builds each activity from
 * the intent the previous one started, up to five screens, and stops when an activity starts
 * nothing inside the app's package. After each screen settles, show prints its visible texts and
 * writes a PNG of its decor view, numbered in order, under target/screens/.
 */
package com.Zenrezo.MuzixPuzix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.Zenrezo.MuzixPuzix.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the stand-in backend on 127.0.0.1, then the app as Android starts it: the
 * Application from the manifest and the launcher activity, following each activity it opens while
 * the main looper runs. Prints each screen's texts and saves its picture under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = AppHarness.startServer()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(app, SplashActivity::class.java)
        var screen = 0
        // The cap of five bounds the run even if screens keep starting one another.
        while (intent != null && screen < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // the media session service starts when the first screen after the splash connects to it
            if (screen == 1) AppHarness.bindPlaybackService()
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            AppHarness.idle(4)
            screen++
            show(activity, "%02d-%s".format(screen, type.simpleName))
            // Intents for other apps, such as a browser, end the walk.
            intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }
        }
        AppHarness.stop(server)
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== $name: " + AppHarness.texts(root).filter { it.isNotBlank() }.joinToString(" | "))
        // A bitmap needs a size of at least 1x1, so a view that has not been measured still gives
        // a picture.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: $file")
    }
}
