/*
 * Runs the app's cold start under Robolectric against a MockWebServer whose dispatcher answers by
 * the path after /api/. The splash screen fetches its config, refreshes a saved user if there is
 * one, and then opens the main screen, shows a blocking update dialog, or shows an error with a
 * retry. Each test sets the fields the dispatcher reads (splashJson, reachable) before it builds
 * the activity. The dispatcher writes back what it saw: the paths and the Authorization header.
 * setUp must start the server before it builds splashJson, because the config's site_api is the
 * server's own URL.
 */
package com.Zenrezo.MuzixPuzix.activity

import com.Zenrezo.MuzixPuzix.AppHarness
import android.view.View
import org.robolectric.RuntimeEnvironment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import app.common.Preferences
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: the Application from the manifest, then the launcher activity, against a local server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = MockWebServer()
    /**
     * Every path the dispatcher received, in order. The dispatcher runs on the server's thread, so
     * additions lock the list.
     */
    private val paths = mutableListOf<String>()
    /**
     * Body of the splash answer. setUp points its site_api back at this server, and a test may
     * replace it before building the activity.
     */
    private var splashJson = ""
    /**
     * While false, every request is dropped at connect, which the app sees as a network failure.
     */
    private var reachable = true
    /**
     * Authorization header of the last user request, or null if no user request came.
     */
    private var authorization: String? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Keeps what follows /api/ and drops any query, so /api/splash?x=1 becomes splash
                // and matches the cases below.
                val path = request.path!!.substringAfter("/api/").substringBefore('?')
                synchronized(paths) { paths.add(path) }
                // The path is recorded before this check, so requests made while unreachable still
                // show in paths.
                if (!reachable) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                return when (path) {
                    "user" -> {
                        authorization = request.getHeader("Authorization")
                        MockResponse().setBody("""{"data":{"first_name":"Sara","mobile":"09120000000"},"has_active_subscription":true}""")
                    }
                    "splash" -> MockResponse().setBody(splashJson)
                    "home" -> MockResponse().setBody("""[{"id":1,"type":"post-list","name":"New songs","key":"new","items":[],"categories":[],"data":[{"id":7,"title":"First song"}]}]""")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        server.start()
        // Built only after start(), because server.url needs the bound port. With code_version 1
        // the first test expects the main screen, while 99 with force_update brings the dialog.
        splashJson = """{"code_version":1,"site_data":{"site_api":"${server.url("/api/")}"}}"""
        // Publishes the server's API URL under the property that the other tests also read the
        // port from.
        System.setProperty("muzix.api.url", server.url("/api/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Null because this test has no MuzixServer; it shuts its own MockWebServer down above.
        AppHarness.stop(null)
    }



    @Test
    fun splashFetchesConfigAndOpensMainWithHomeFeed() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Lets the config request finish and the splash start its next activity.
        AppHarness.idle(5)
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        AppHarness.bindPlaybackService()
        // MainActivity is built from the very intent the splash started, so it gets the same
        // extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        AppHarness.idle(5)
        assertTrue(AppHarness.texts(main.get()).toString(), AppHarness.texts(main.get()).contains("New songs"))
    }


    @Test
    fun newerCodeVersionWithForceUpdateShowsTheUpdateDialogWithNoWayPast() {
        // A code_version above the first test's 1 with force_update true. The dialog must not be
        // cancelable, and its only button exits.
        splashJson = """{"code_version":99,"force_update":true,"app_version":"5.0","update_text":"A new version"}"""
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppHarness.idle(3)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        val action = dialog.findViewById<MaterialButton>(com.Zenrezo.MuzixPuzix.R.id.action_button)
        assertEquals("Exit", action.text.toString())
        AppHarness.tap(action)
        AppHarness.idle(1)
        // Exit finishes the splash and starts nothing.
        assertTrue(splash.get().isFinishing)
        assertEquals(null, shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun unreachableServerShowsErrorAndRetryLoadsAgain() {
        // Every request now disconnects, including the first retry's.
        reachable = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppHarness.idle(3)
        val errorLayout = splash.get().findViewById<View>(com.Zenrezo.MuzixPuzix.R.id.errorLayout)
        assertEquals(View.VISIBLE, errorLayout.visibility)
        val retry = splash.get().findViewById<View>(com.Zenrezo.MuzixPuzix.R.id.retryButton)
        AppHarness.tap(retry)
        AppHarness.idle(3)
        // A retry against a server that still drops requests leaves the error showing.
        assertEquals(View.VISIBLE, errorLayout.visibility)
        reachable = true
        AppHarness.tap(retry)
        AppHarness.idle(3)
        assertEquals(View.GONE, errorLayout.visibility)
        // however many retries it took, the main screen opens once
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity?.component?.className)
        // nextStartedActivity removes the intent it returns, so a second read of null proves there
        // was only one start.
        assertEquals(null, shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun savedTokenRefreshesTheAccountBeforeTheMainScreen() {
        // Saves a user whose token is t-1 and whose name differs from the server's answer. The
        // splash must send that token as a Bearer header and overwrite the saved user with the
        // fresh one.
        Preferences(RuntimeEnvironment.getApplication()).putString(Preferences.Keys.user(), """{"token":{"token":"t-1"},"data":{"first_name":"Old"}}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppHarness.idle(3)
        assertEquals("Bearer t-1", authorization)
        assertTrue(Preferences(RuntimeEnvironment.getApplication()).getString(Preferences.Keys.user())!!.contains("Sara"))
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity?.component?.className)
    }
}
