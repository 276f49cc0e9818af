package com.Zenrezo.MuzixPuzix

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import com.Zenrezo.MuzixPuzix.activity.SplashActivity
import com.Zenrezo.MuzixPuzix.service.MediaPlaybackService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.MuzixServer
import java.io.File
import java.nio.file.Path
import java.util.concurrent.TimeUnit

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
        val server = MuzixServer.fromSeed(Path.of("stubs/server/seed.json"))
        System.setProperty("muzix.api.url", server.start(Integer.getInteger("muzix.port", 0)))
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(app, SplashActivity::class.java)
        var screen = 0
        while (intent != null && screen < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // the media session service starts when the first screen after the splash connects to it
            if (screen == 1) bindPlaybackService()
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            run(4)
            screen++
            show(activity, "%02d-%s".format(screen, type.simpleName))
            intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }
        }
        server.stop()
    }

    private fun bindPlaybackService() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, MediaPlaybackService::class.java.name)
        val service = Robolectric.buildService(MediaPlaybackService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlaybackService::class.java), service.onBind(intent))
    }

    private fun run(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== $name: " + texts(root).filter { it.isNotBlank() }.joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: $file")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
