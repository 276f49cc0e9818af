/*
 * Test helpers that drive the app under Robolectric against the MuzixServer backend. Tests call
 * startServer first, which publishes the backend's URL in the muzix.api.url system property that
 * signIn and get read. They call stop at the end, which tears down the backend, the playback
 * service and that property. startMain walks from the splash to the main screen, binding the
 * playback service in between. The view helpers then find, read and tap views as a user would,
 * refusing taps a user couldn't make.
 */
package com.Zenrezo.MuzixPuzix

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import com.Zenrezo.MuzixPuzix.activity.MainActivity
import com.Zenrezo.MuzixPuzix.activity.SplashActivity
import com.Zenrezo.MuzixPuzix.service.MediaPlaybackService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import server.MuzixServer
import app.common.Preferences
import com.Zenrezo.MuzixPuzix.model.UserAction
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/** Runs the app as Android would under Robolectric: the main looper, the service binding, the screens. */
object AppHarness {
    /**
     * Each of the seconds*10 steps moves the main looper on by 100 ms and sleeps 20 ms of real
     * time, so work on other threads can finish and post back. For example, idle(3) is 30 steps: 3
     * s of looper time and about 0.6 s of waiting.
     */
    fun idle(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    /** Android binds the app's media session service for a controller; Robolectric needs the binder handed to it. */
    fun bindPlaybackService() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, MediaPlaybackService::class.java.name)
        // Any earlier instance is destroyed first, so only one media session exists at a time.
        service?.destroy()
        service = Robolectric.buildService(MediaPlaybackService::class.java, intent).create()
        // Registers the service's own binder for that component, so a later bindService from the
        // app receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlaybackService::class.java), service!!.get().onBind(intent))
    }

    /**
     * The running service, kept so that stop and the next bind can destroy it.
     */
    private var service: ServiceController<MediaPlaybackService>? = null

    /** Stops the service (its media session is process-wide) and the backend. */
    fun stop(server: MuzixServer?) {
        service?.destroy()
        service = null
        server?.stop()
        // Cleared so that a later test can't reach a stopped backend through a leftover URL.
        System.clearProperty("muzix.api.url")
    }

    /** The stand-in backend with its seed data (changed by the test if it asks), and the app pointed at it. */
    fun startServer(seed: (JsonObject) -> Unit = {}): MuzixServer {
        // The path is relative to the working directory of the test run. The seed block may edit
        // the parsed tree before the server gets it.
        val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).asJsonObject
        seed(data)
        val server = MuzixServer(data)
        // The port comes from the muzix.port property, or 0 when that is unset. start returns the
        // base URL the app is pointed at.
        System.setProperty("muzix.api.url", server.start(Integer.getInteger("muzix.port", 0)))
        return server
    }

    /** Adds twelve posts to the seed (ids 7 to 18, titled "Extra n - singer"), copies of its post at [from]; [change] sets more of each. */
    fun extraPosts(seed: JsonObject, from: Int, singer: String, change: JsonObject.(Int) -> Unit = {}) {
        val posts = seed.getAsJsonArray("posts")
        // Deep copies, so changing an extra post leaves the source post untouched. The ids run
        // from 7 to 18.
        for (n in 7..18) posts.add(posts[from].deepCopy().asJsonObject.apply {
            addProperty("ID", n)
            addProperty("title", "Extra $n - $singer")
            change(n)
        })
    }

    /** Gives the seeded user 09120000001 a plan that ends the given number of days from now. */
    fun subscribe(seed: JsonObject, days: Long = 40) = seed.getAsJsonArray("users")[0].asJsonObject.addProperty("subscription_end",
        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() + days * 86_400_000L + 3_600_000L)))

    /** From the launcher to the screen the splash opens. */
    fun startMain(beforeStart: (MainActivity) -> Unit = {}): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Gives the splash time to load and start the next screen, whose intent is then replayed
        // into a fresh MainActivity.
        idle(3)
        val next = shadowOf(splash.get()).nextStartedActivity
        // Bound before MainActivity exists, so its controller finds the service when it connects.
        bindPlaybackService()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).create()
        // Runs between create and start, so a test can adjust the activity before it is shown.
        beforeStart(main.get())
        main.start().postCreate(null).resume().visible()
        idle(3)
        return main
    }

    /** Signs in on the backend as a user does, reading the SMS code from its console; saves the session as the app saves it. */
    fun signIn(mobile: String): String {
        val api = System.getProperty("muzix.api.url")
        val client = OkHttpClient()
        // Posts a form and returns the body as a string; use closes the response.
        fun post(path: String, form: FormBody) = client.newCall(Request.Builder().url(api + path).post(form).build()).execute().use { it.body!!.string() }
        // The backend prints the code on its console, so the code is read from there.
        val code = smsCode { post("auth/register", FormBody.Builder().add("mobile", mobile).add("invite_code", "").build()) }
        val account = post("auth/verify", FormBody.Builder().add("mobile", mobile).add("code", code).add("invite_code", "").build())
        // Parses dates in the backend's format, so the account is read as the app reads it.
        val user = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(account, UserAction::class.java)
        Preferences(RuntimeEnvironment.getApplication()).putString(Preferences.Keys.user(), Gson().toJson(user))
        // Throws if the answer carries no token.
        return user.token!!.token
    }

    /** What the backend prints while the block runs: its console stands in for SMS and request logs. */
    fun console(block: () -> Unit): String {
        val console = ByteArrayOutputStream()
        val out = System.out
        // Autoflush makes everything printed reach the buffer by the time the block ends. The
        // finally block restores the real output even if the block throws.
        System.setOut(PrintStream(console, true))
        try {
            block()
        } finally {
            System.setOut(out)
        }
        return console.toString()
    }

    /** The SMS code that the backend sends while the block runs. */
    fun smsCode(block: () -> Unit) = Regex("your code is (\\d+)").find(console(block))!!.groupValues[1]

    /** What the backend answers the given user (null for a guest) on a GET, as JSON. */
    fun get(path: String, token: String?): JsonObject {
        val request = Request.Builder().url(System.getProperty("muzix.api.url") + path)
        // A guest request carries no Authorization header.
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Taps the view as a user does: only a view that is shown, enabled, has a size and carries a word or an icon takes it. */
    fun tap(view: View) {
        // Runs pending main-thread work first, so layout and sizes are current.
        shadowOf(Looper.getMainLooper()).idle()
        check(view.isShown && view.isEnabled && view.width > 0 && view.height > 0) { "a user can't tap $view (${view.width}x${view.height}, shown: ${view.isShown}, enabled: ${view.isEnabled})" }
        // The view itself, or any shown view under it, must show non-blank text or an image.
        check(views(view).any { it.isShown && (it is TextView && it.text.isNotBlank() || it is android.widget.ImageView && it.drawable != null) }) { "$view carries no word or icon" }
        view.performClick()
    }

    /** The view and every view under it. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shown text view showing exactly this text. */
    fun find(view: View, text: String): View? = views(view).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** The list row that shows the text. */
    fun row(view: View, text: String): View {
        var item = find(view, text)!!
        // Climbs from the text to the child directly under the RecyclerView. It fails if the text
        // is not shown or not inside a list.
        while (item.parent !is androidx.recyclerview.widget.RecyclerView) item = item.parent as View
        return item
    }

    /** The view that takes a tap on the text: the text view or the nearest parent that listens for clicks. */
    fun tappable(view: View, text: String): View {
        var item = find(view, text)!!
        // Climbs to the nearest view with a click listener, and fails if none exists up to the
        // root.
        while (!item.hasOnClickListeners()) item = item.parent as View
        return item
    }

    /** The addresses of the files handed to the DownloadManager, in order. */
    fun downloads(context: android.content.Context): List<String> {
        val downloads = shadowOf(context.getSystemService(android.content.Context.DOWNLOAD_SERVICE) as android.app.DownloadManager)
        // Looks up request ids 0 to 9 only, so at most the first ten downloads are seen.
        return (0L..9L).mapNotNull { downloads.getRequest(it) }.map { shadowOf(it).uri.toString() }
    }

    fun texts(view: View): List<String> = when {
        // INVISIBLE and GONE views hide their whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        // Text views give their text; other leaf views give nothing.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Starts at the activity's decor view, so views in other windows, such as dialogs, are not
     * read.
     */
    fun texts(activity: Activity) = texts(activity.window.decorView)
}
