/*
 * Tests the home feed built from the server's seed sections. It checks that sections arrive in
 * chunks as the scroll reaches the end, that the first-run dialogs show only once, and that taps
 * on slides, banners and carousel items open a post, the browser or a typed list. Each test starts
 * MainActivity through AppHarness. A test that needs a different seed stops the server from setUp
 * and starts its own, which tearDown then stops.
 */
package com.Zenrezo.MuzixPuzix.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.SlideAdapter
import adapter.SlideCarouselAdapter
import com.Zenrezo.MuzixPuzix.activity.DetailActivity
import com.google.android.material.imageview.ShapeableImageView
import androidx.core.widget.NestedScrollView
import org.junit.Assert.assertFalse
import androidx.navigation.Navigation
import com.Zenrezo.MuzixPuzix.AppHarness
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.MuzixServer

/** The home feed against the stand-in backend and its seed sections. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var server: MuzixServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    @Test
    fun sectionsRenderByTypeAndViewAllOpensTheSectionList() {
        AppHarness.stop(server)
        // chunk_items 3 makes the feed arrive three sections at a time.
        server = AppHarness.startServer { seed -> seed.getAsJsonObject("splash").addProperty("chunk_items", 3) }
        val main = AppHarness.startMain().get()
        // the server's chunk_items is 3: the fourth section (Most played) and the seventh (Pop) each come with the next chunk, at the end of the scroll
        assertTrue(AppHarness.texts(main).containsAll(listOf("New songs", "Artists")))
        assertFalse(AppHarness.texts(main).contains("Most played"))
        val scroll = AppHarness.views(main.window.decorView).filterIsInstance<NestedScrollView>().first()
        // A scroll far past the content's height reaches the bottom, which asks for the next
        // chunk.
        scroll.scrollTo(0, 100_000)
        AppHarness.idle(1)
        assertTrue(AppHarness.texts(main).contains("Most played"))
        // One scroll brings a single chunk, so the seventh section is still missing.
        assertFalse(AppHarness.texts(main).contains("Pop"))
        scroll.scrollTo(0, 200_000)
        AppHarness.idle(1)
        assertTrue(AppHarness.texts(main).contains("Pop"))
        scroll.scrollTo(0, 0)
        AppHarness.idle(1)
        // view_all opens its section's list at the typed list destination.
        AppHarness.tap(main.findViewById<View>(R.id.view_all))
        AppHarness.idle(2)
        assertEquals(R.id.typed_list_dest, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
    }


    @Test
    fun whatIsNewThenTheNoticeShowOnceAndFavouritesAskForLoginWhenLoggedOut() {
        val main = AppHarness.startMain().get()
        // A fresh start shows the what's-new dialog first; its button brings up the notice as a
        // second dialog.
        val first = ShadowDialog.getLatestDialog()
        assertTrue(AppHarness.texts(first.window!!.decorView).contains("What is new"))
        AppHarness.tap(first.findViewById<View>(R.id.scroll_action_button))
        AppHarness.idle(1)
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice !== first && notice.isShowing)
        assertTrue(AppHarness.texts(notice.window!!.decorView).contains("Welcome"))
        // While logged out, the favourites menu item starts login instead of showing favourites.
        shadowOf(main).clickMenuItem(R.id.fav)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The bottom bar's background must be a plain ColorDrawable; any other drawable makes the
        // left side null and fails the test.
        assertEquals((main.binding.bottomNavigation.background as? ColorDrawable)?.color, 0xFF1A237E.toInt())
        // the step and the notice version are saved: the next start shows neither
        ShadowDialog.reset()
        AppHarness.startMain()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }


    @Test
    fun linksOpenAPostAListOrTheBrowserAsTheirTypeSays() {
        // Keeps the token for the server query at the end.
        val token = AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        val lists = AppHarness.views(main.window.decorView).filterIsInstance<RecyclerView>()
        // The first slide of the slider opens a post in DetailActivity.
        AppHarness.tap(lists.first { it.adapter is SlideAdapter }.getChildAt(0).findViewById<View>(R.id.imageView))
        assertEquals(DetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The ShapeableImageView whose parent is the row view is the banner; its link opens in the
        // browser.
        AppHarness.tap(AppHarness.views(main.window.decorView).filterIsInstance<ShapeableImageView>().first { (it.parent as View).id == R.id.row })
        assertEquals("http://127.0.0.1/advertise", shadowOf(main).nextStartedActivity.dataString)
        // A carousel item opens a category's typed list inside the main screen.
        AppHarness.tap(lists.first { it.adapter is SlideCarouselAdapter }.getChildAt(0).findViewById<View>(R.id.img_john))
        AppHarness.idle(1)
        assertEquals(R.id.typed_list_dest, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        // a category's list: its own header and posts, and following it follows the category
        assertEquals(listOf("Rain Song - Sara Ahmadi", "Old Road - Reza Karimi"), AppHarness.texts(main).filter { it.contains(" - ") })
        assertTrue(AppHarness.texts(main).contains("Calm"))
        AppHarness.tap(AppHarness.tappable(main.window.decorView, "Follow"))
        AppHarness.idle(2)
        // Asks the server directly, with the user's token, which terms the user now follows; the
        // newest one is last.
        assertEquals("Calm", AppHarness.get("follows", token).getAsJsonArray("favorite_terms").last().asJsonObject.get("name").asString)
    }
}
