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
import android.view.Menu
import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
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
        for (id in listOf(R.id.TabPlaylistMain, R.id.navigationSidebar, R.id.navigationSwipe, R.id.navigationBadge, R.id.home_fragment)) {
            bar.selectedItemId = id
            AppHarness.idle(2)
            assertEquals(id, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        }
    }

    private fun drawerItem(menu: Menu, title: String): MenuItem? {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.title == title) return item
            item.subMenu?.let { sub -> drawerItem(sub, title)?.let { return it } }
        }
        return null
    }

    @Test
    fun drawerItemsOpenTheirScreenOrTheBrowserAndBackClosesTheDrawerFirst() {
        val controller = AppHarness.startMain()
        val main = controller.get()
        val drawer = main.binding.drawerContent
        val menu = main.findViewById<NavigationView>(R.id.navigation_view).menu
        drawer.openDrawer(Gravity.START, false)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        drawer.closeDrawer(Gravity.START, false)
        main.onBackPressed()
        assertTrue(main.isFinishing)

        // each "activity" item opens the screen that the manifest gives its action, and that screen opens
        val links = mapOf("About us" to ("http://127.0.0.1" to null), "Contact us" to ("support@muzix.example" to "mailto:support%40muzix.example"),
            "Advertise" to ("More information" to "https://media.example/adv/"), "Publish rules" to ("More information" to "https://melodia.example/publish/"))
        for ((title, screen) in listOf("Favourites" to "Favourites", "About us" to "About us", "Contact us" to "Contact us", "Advertise" to "Advertise with us", "Publish rules" to "Publish your music")) {
            drawerItem(menu, title)!!.let { menu.performIdentifierAction(it.itemId, 0) }
            val intent = shadowOf(main).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(main.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<Activity>
            val opened = Robolectric.buildActivity(type, intent).setup().get()
            assertEquals(screen, (opened as AppCompatActivity).supportActionBar?.title)
            // what the screen shows, and where its link goes
            links[title]?.let { (text, target) ->
                assertTrue(AppHarness.find(opened.window.decorView, text) != null)
                if (target == null) return@let
                AppHarness.tappable(opened.window.decorView, text).performClick()
                val started = shadowOf(opened).nextStartedActivity
                // the e-mail goes through the chooser
                assertEquals(target, (started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: started).dataString)
            }
        }
        drawerItem(menu, "Telegram")!!.let { menu.performIdentifierAction(it.itemId, 0) }
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://telegram.example/muzix", browser.dataString)
    }

    @Test
    fun ticketBadgeShowsWhenTheServerCountsAnsweredTickets() {
        AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        assertTrue(main.binding.bottomNavigation.getBadge(R.id.navigationBadge) != null)
    }

    @Test
    fun playerBarShowsThePlayingItemPlaysPausesAndOpensThePost() {
        val post = PostItem(id = 1, nameMusic = "Morning Light", nameSinger = "Sara Ahmadi")
        val main = AppHarness.startMain { it.exoPlayer.setMediaItem(MediaItem.Builder().setMediaId("1").setUri("http://127.0.0.1/1.mp3").setTag(post).build()) }.get()
        assertEquals(View.VISIBLE, main.binding.playerView.visibility)
        assertTrue(AppHarness.texts(main.binding.playerView).containsAll(listOf("Morning Light", "Sara Ahmadi")))
        main.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause).performClick()
        assertTrue(main.exoPlayer.playWhenReady)
        main.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause).performClick()
        main.findViewById<View>(R.id.playerMusicImage).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component?.className)
    }
}
