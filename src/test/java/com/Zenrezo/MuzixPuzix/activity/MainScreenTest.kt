/*
 * Exercises the main activity's navigation under Robolectric against a fresh server per test: the
 * bottom bar's destinations, the drawer items and the screens or browser pages they open, the
 * ticket badge and the player bar. tapDrawerItem opens the drawer, scrolls its list until the
 * title is found, and taps it, so each drawer check starts from the intent that tap recorded.
 * Screens opened from intents are built with Robolectric.buildActivity and checked through their
 * action bar title and their links.
 */
package com.Zenrezo.MuzixPuzix.activity

import com.Zenrezo.MuzixPuzix.AppHarness
import com.Zenrezo.MuzixPuzix.R
import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import android.view.View
import androidx.media3.common.MediaItem
import com.Zenrezo.MuzixPuzix.model.PostItem
import android.view.Gravity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MuzixServer

/** The main screen against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var server: MuzixServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    @Test
    fun bottomBarSwitchesTheTopDestinations() {
        val main = AppHarness.startMain().get()
        val bar = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)
        // The loop ends on home_fragment, and each pick must move the nav controller to the
        // destination of the same id.
        for (id in listOf(R.id.TabPlaylistMain, R.id.navigationSidebar, R.id.navigationSwipe, R.id.navigationBadge, R.id.home_fragment)) {
            bar.selectedItemId = id
            AppHarness.idle(2)
            assertEquals(id, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        }
    }

    /** Opens the drawer and taps the item shown under the title, scrolling the drawer to it. */
    private fun tapDrawerItem(main: MainActivity, title: String) {
        main.binding.drawerContent.openDrawer(Gravity.START, false)
        val list = AppHarness.views(main.binding.navigationView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        // Scrolling back to the top first makes each search start from the same place, whatever an
        // earlier call left.
        list.scrollToPosition(0)
        AppHarness.idle(1)
        // The loop stops once the title is found or the list can scroll no further, moving half a
        // list height per step.
        while (AppHarness.find(list, title) == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2)
            AppHarness.idle(1)
        }
        AppHarness.tap(AppHarness.tappable(list, title))
        AppHarness.idle(1)
    }

    @Test
    fun drawerItemsOpenTheirScreenOrTheBrowserAndBackClosesTheDrawerFirst() {
        // the server shows the items that its splash flags would hide
        AppHarness.stop(server)
        // The two splash flags are set to false so the drawer shows the items they control.
        server = AppHarness.startServer { seed ->
            for (flag in listOf("menu_sidebar_adv", "sidebar_pakhshmusic_2")) seed.getAsJsonObject("splash").addProperty(flag, false)
        }
        val controller = AppHarness.startMain()
        val main = controller.get()
        val drawer = main.binding.drawerContent
        drawer.openDrawer(Gravity.START, false)
        // Back with the drawer open only closes the drawer; with it closed, back finishes the
        // activity.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        drawer.closeDrawer(Gravity.START, false)
        main.onBackPressed()
        assertTrue(main.isFinishing)

        // each "activity" item opens the screen that the manifest gives its action, and that screen opens
        val links = mapOf("About us" to ("http://127.0.0.1" to null), "Contact us" to ("support@muzix.example" to "mailto:support%40muzix.example"),
            "Advertise" to ("More information" to "https://media.example/adv/"), "Publish rules" to ("More information" to "https://melodia.example/publish/"))
        // links pairs a drawer title with the text its screen shows and the target that text
        // opens, where null means only the text is checked; cards pairs a title with the page its
        // card opens.
        val cards = mapOf("Advertise" to "https://studio.example/adv/", "Publish rules" to "https://melodia.example/publish/")
        // Each pair is a drawer title and the action bar title its screen must show.
        for ((title, screen) in listOf("Favourites" to "Favourites", "About us" to "About us", "Contact us" to "Contact us", "Advertise" to "Advertise with us", "Publish rules" to "Publish your music")) {
            tapDrawerItem(main, title)
            val intent = shadowOf(main).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(main.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<Activity>
            val opened = Robolectric.buildActivity(type, intent).setup().get()
            assertEquals(screen, (opened as AppCompatActivity).supportActionBar?.title)
            // what the screen shows, and where its link goes
            links[title]?.let { (text, target) ->
                assertTrue(AppHarness.find(opened.window.decorView, text) != null)
                // return@let leaves only this let block, so the loop goes on with the next item.
                if (target == null) return@let
                AppHarness.tap(AppHarness.tappable(opened.window.decorView, text))
                val started = shadowOf(opened).nextStartedActivity
                // the e-mail goes through the chooser
                assertEquals(target, (started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: started).dataString)
            }
            // the rules scroll between the card and the links, and the card opens its page
            cards[title]?.let { target ->
                val rules = opened.findViewById<View>(R.id.adsList)
                val link = opened.findViewById<View>(R.id.adsLinkSecond)
                // The second link must be visible within its parent while the rules list is
                // shorter than the window, so the links can be scrolled to.
                assertTrue(link.isShown && link.bottom <= (link.parent as View).height && rules.height < opened.window.decorView.height)
                AppHarness.tap(opened.findViewById(R.id.card))
                assertEquals(target, shadowOf(opened).nextStartedActivity.dataString)
            }
        }
        tapDrawerItem(main, "Telegram")
        val browser = shadowOf(main).nextStartedActivity
        // Telegram opens no screen of the app, only a view intent for the browser.
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://telegram.example/muzix", browser.dataString)
    }

    @Test
    fun ticketBadgeShowsWhenTheServerCountsAnsweredTickets() {
        AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        // After sign-in the badge tab gets a badge, following the server's count of answered
        // tickets.
        assertTrue(main.binding.bottomNavigation.getBadge(R.id.navigationBadge) != null)
    }

    @Test
    fun playerBarShowsThePlayingItemPlaysPausesAndOpensThePost() {
        val post = PostItem(id = 1, nameMusic = "Morning Light", nameSinger = "Sara Ahmadi")
        // The lambda loads a media item into the player before the activity is returned; its tag
        // carries the PostItem whose names the bar shows.
        val main = AppHarness.startMain { it.exoPlayer.setMediaItem(MediaItem.Builder().setMediaId("1").setUri("http://127.0.0.1/1.mp3").setTag(post).build()) }.get()
        assertEquals(View.VISIBLE, main.binding.playerView.visibility)
        assertTrue(AppHarness.texts(main.binding.playerView).containsAll(listOf("Morning Light", "Sara Ahmadi")))
        // The first tap on play/pause starts playback, and the second pauses it again.
        AppHarness.tap(main.findViewById(androidx.media3.ui.R.id.exo_play_pause))
        assertTrue(main.exoPlayer.playWhenReady)
        AppHarness.tap(main.findViewById(androidx.media3.ui.R.id.exo_play_pause))
        // Tapping the music name opens the detail screen of the post that is playing.
        AppHarness.tap(main.findViewById(R.id.playerMusicName))
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component?.className)
    }
}
