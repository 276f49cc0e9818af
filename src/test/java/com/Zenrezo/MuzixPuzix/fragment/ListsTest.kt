package com.Zenrezo.MuzixPuzix.fragment

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.navigation.Navigation
import com.Zenrezo.MuzixPuzix.AppHarness
import com.Zenrezo.MuzixPuzix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MuzixServer

/** Artist and post lists against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ListsTest {
    private lateinit var server: MuzixServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() = AppHarness.stop(server)


    @Test
    fun anArtistTapOpensThatArtistsPosts() {
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationSidebar
        AppHarness.idle(2)
        (AppHarness.find(main.window.decorView, "Reza Karimi")!!.parent as View).findViewById<View>(R.id.img_john).performClick()
        AppHarness.idle(2)
        assertEquals(R.id.typed_list_dest, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        // the artist's header with its follow button, and the artist's posts
        assertTrue(AppHarness.texts(main).containsAll(listOf("Follow", "City Nights - Reza Karimi")))
    }

    @Test
    fun aSearchQueryListsTheMatchingPostsAndAnEmptyOneSearchesNothing() {
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationSwipe
        AppHarness.idle(2)
        val searchView = AppHarness.views(main.window.decorView).filterIsInstance<SearchView>().first()
        searchView.setQuery("  ", true)
        AppHarness.idle(1)
        assertTrue(AppHarness.texts(main).none { it.contains(" - ") })
        searchView.setQuery("rain", true)
        AppHarness.idle(2)
        val found = AppHarness.texts(main).filter { it.contains(" - ") }
        assertEquals(listOf("Rain Song - Sara Ahmadi"), found)
    }

    /** Taps the playlist card that shows the given name. */
    private fun tapPlaylist(main: android.app.Activity, name: String) {
        var item = AppHarness.find(main.window.decorView, name)!!
        while (item.parent !is androidx.recyclerview.widget.RecyclerView) item = item.parent as View
        item.findViewById<View>(R.id.card).performClick()
        AppHarness.idle(2)
    }

    @Test
    fun aPlaylistWithChildrenOpensThemOneWithoutOpensItsPostsAndAVipOneAsksAGuestToBuy() {
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.TabPlaylistMain
        AppHarness.idle(2)
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        tapPlaylist(main, "Quiet evening")
        assertEquals(com.Zenrezo.MuzixPuzix.activity.PlanActivity::class.java.name, org.robolectric.Shadows.shadowOf(main).nextStartedActivity.component?.className)
        tapPlaylist(main, "Morning mix")
        assertEquals(R.id.playlists_dest, nav.currentDestination?.id)
        tapPlaylist(main, "Acoustic mornings")
        assertEquals(R.id.typed_list_dest, nav.currentDestination?.id)
        assertTrue(AppHarness.texts(main).contains("Old Road - Reza Karimi"))
    }
}
