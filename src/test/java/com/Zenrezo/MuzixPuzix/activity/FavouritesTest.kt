/*
 * Checks the signed-in user's favourites and follows from three entry points: the drawer's
 * favourites screen, the home menu's favourites page and the follows card on the badge tab. setUp
 * starts a fresh server and signs in, and each test checks a removal twice: in the views and in a
 * read from the server with the saved token. The tap helper finds a cell by its title and can tap
 * either the cell or its remove button, idling afterwards so the server reply is drawn.
 */
package com.Zenrezo.MuzixPuzix.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.AppHarness
import com.Zenrezo.MuzixPuzix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MuzixServer

/** The seeded user's favourites against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    private lateinit var server: MuzixServer
    private lateinit var token: String

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        token = AppHarness.signIn("09120000001")
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    /**
     * Returns the titles of the favourite posts in the order the server lists them; it is empty
     * once the last one is removed.
     */
    private fun favourites() = AppHarness.get("favorites", token).getAsJsonArray("posts").map { it.asJsonObject.get("title").asString }

    /** Taps the post's cell, or its remove button. */
    private fun tap(screen: android.app.Activity, title: String, remove: Boolean = false) {
        val cell = AppHarness.row(screen.window.decorView, title)
        // The remove button is looked up inside the found cell, so the removal hits that post
        // only.
        AppHarness.tap(if (remove) cell.findViewById(R.id.remove_button) else cell)
        AppHarness.idle(2)
    }

    @Test
    fun theFavouritesScreenShowsImageAndVideoTabsOpensAPostAndRemovesOneOnTheServer() {
        val main = AppHarness.startMain().get()
        main.binding.drawerContent.openDrawer(android.view.Gravity.START, false)
        AppHarness.tap(AppHarness.tappable(main.binding.navigationView, "Favourites"))
        AppHarness.idle(1)
        // The drawer tap only records an intent; the favourites screen is built from it here.
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppHarness.idle(2)
        tap(screen, "City Nights - Reza Karimi")
        // Tapping the cell itself opens the detail screen.
        assertEquals(DetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        tap(screen, "City Nights - Reza Karimi", remove = true)
        assertEquals(emptyList<String>(), favourites())
        // Each tab has its own PostGridFragment; after the removal, the first grid and the one on
        // page 1 must both show their empty view.
        val grids = screen.supportFragmentManager.fragments.filterIsInstance<app.content.PostGridFragment>()
        assertTrue(grids.first().emptyView.isShown)
        (screen.binding as app.databinding.TabPagerBinding2).pager.currentItem = 1
        AppHarness.idle(1)
        assertTrue(screen.supportFragmentManager.fragments.filterIsInstance<app.content.PostGridFragment>().last().emptyView.isShown)
    }

    @Test
    fun theFavouritesPageFromTheHomeMenuOpensAPostAndRemovesOneOnTheServer() {
        val main = AppHarness.startMain().get()
        // The home menu's fav item shows its page inside the main activity, so rows are searched
        // in main's own views.
        shadowOf(main).clickMenuItem(R.id.fav)
        AppHarness.idle(2)
        tap(main, "City Nights - Reza Karimi")
        assertEquals(DetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        tap(main, "City Nights - Reza Karimi", remove = true)
        assertEquals(emptyList<String>(), favourites())
        assertTrue(AppHarness.texts(main).none { it.startsWith("City Nights") })
        assertTrue(AppHarness.texts(main).contains(main.getString(R.string.list_empty)))
    }

    @Test
    fun followsListTheFollowedArtistOpenItsPostsAndUnfollowOnTheServer() {
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationBadge
        AppHarness.idle(2)
        AppHarness.tap(main.findViewById(R.id.cardFollows))
        AppHarness.idle(2)
        // The follows card moves the nav host to follower_dest, and tapping an artist then moves
        // it to detailFragment.
        val nav = androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment)
        assertEquals(R.id.follower_dest, nav.currentDestination?.id)
        tap(main, "Sara Ahmadi")
        assertEquals(R.id.detailFragment, nav.currentDestination?.id)
        assertTrue(AppHarness.texts(main).contains("Morning Light - Sara Ahmadi"))
        // Popping back returns to the follows list, where the unfollow button is looked for.
        nav.popBackStack()
        AppHarness.idle(2)
        val cell = AppHarness.row(main.window.decorView, "Sara Ahmadi")
        // The first MaterialButton in the artist's cell is the unfollow button; the server's
        // favorite_terms list must then be empty.
        AppHarness.tap(AppHarness.views(cell).first { it is com.google.android.material.button.MaterialButton })
        AppHarness.idle(2)
        assertEquals(0, AppHarness.get("follows", token).getAsJsonArray("favorite_terms").size())
        assertTrue(AppHarness.texts(main).none { it == "Sara Ahmadi" })
        assertTrue(AppHarness.texts(main).contains(main.getString(R.string.list_empty)))
    }
}
