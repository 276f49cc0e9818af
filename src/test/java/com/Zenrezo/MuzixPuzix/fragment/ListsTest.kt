/*
 * Tests the paged lists: artists, a section's posts, an artist's posts, search results and
 * playlist grids, each paging ten items at a time against the seeded server. Most tests reseed
 * with extra items so that a second page exists. They then use retryAFailedPage to make that page
 * fail, check the retry row (view type 3) that takes the footer's place, and load the page through
 * its button. backShowsTheFirstPageAndPagesOn checks that going back rebuilds a list from its
 * first page. Helpers that stop the server first read the port from the muzix.api.url property, so
 * the restart lands where the app still points.
 */
package com.Zenrezo.MuzixPuzix.fragment

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.AppHarness
import com.Zenrezo.MuzixPuzix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * Scrolls to the end of the list's first page (ten items) while the server is down, lets [failed] look at the list,
     * then, with the server back on its port, taps the retry row that the failed page left.
     */
    private fun retryAFailedPage(list: RecyclerView, failed: () -> Unit) {
        // Read before the stop, so the server comes back on the same port.
        val port = java.net.URI(System.getProperty("muzix.api.url")).port
        server.stop()
        // the footer row that the end of the page adds is announced where it stands, last
        val inserted = mutableListOf<Pair<Int, Int>>()
        val observer = object : RecyclerView.AdapterDataObserver() {
            // Records where each insertion starts, paired with the last position after it. The two
            // are equal only when a single row is appended at the end.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to list.adapter!!.itemCount - 1 }
        }
        // Registered only around the scroll, so it sees just the insertions the scroll causes.
        list.adapter!!.registerAdapterDataObserver(observer)
        // Position 9 is the last of the ten items; reaching it starts the next-page load, which
        // fails.
        list.smoothScrollToPosition(9)
        AppHarness.idle(2)
        list.adapter!!.unregisterAdapterDataObserver(observer)
        assertTrue(inserted.isNotEmpty())
        // Every insertion must have started at the last position.
        inserted.forEach { (at, last) -> assertEquals(last, at) }
        failed()
        server.start(port)
        // Position 10 is the retry row right after the ten items. Scrolling to it makes sure its
        // view holder exists.
        list.scrollToPosition(10)
        AppHarness.idle(1)
        // The retry row's fab loads the page again, now from the restarted server.
        AppHarness.tap(list.findViewHolderForAdapterPosition(10)!!.itemView.findViewById(R.id.fab))
        AppHarness.idle(2)
    }

    @Test
    fun theArtistListPagesRetriesAFailedPageAndSearchesFromTheToolbar() {
        AppHarness.stop(server)
        // Twelve guest artists, 4 to 15, give fifteen in all: a full first page and five more.
        server = AppHarness.startServer { seed ->
            for (n in 4..15) seed.getAsJsonArray("artists").add(com.google.gson.JsonParser.parseString(
                """{"ID": $n, "tax_id": $n, "title": "Guest $n", "total_views": 0, "followers_count": 0, "thumbnail": "", "type": 0}"""))
        }
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationSidebar
        AppHarness.idle(2)
        val list = AppHarness.views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is adapter.ArtistAdapter }
        // The first page holds ten of the fifteen.
        assertEquals(10, list.adapter!!.itemCount)
        // the next page fails while the server is down: the footer turns into its retry button
        retryAFailedPage(list) { assertEquals(3, list.adapter!!.getItemViewType(10)) }
        // After the retry, the second page adds the remaining five.
        assertEquals(15, list.adapter!!.itemCount)
        // back from an artist's page, the list shows its first page again and the next scroll brings the rest
        val again = backShowsTheFirstPageAndPagesOn(main, adapter.ArtistAdapter::class.java, 15) {
            // The artist's image sits in the same row as the name's view.
            AppHarness.tap((AppHarness.find(main.window.decorView, "Nima Rahimi")!!.parent as View).findViewById<View>(R.id.img_john))
            AppHarness.idle(2)
        }
        val search = main.toolbarView.menu.findItem(R.id.search).actionView as SearchView
        // Submitting filters the list down to the one matching artist.
        search.setQuery("nima", true)
        AppHarness.idle(2)
        assertEquals(1, again.adapter!!.itemCount)
        assertTrue(AppHarness.texts(main).contains("Nima Rahimi"))
        // emptying the search field brings the whole list back
        search.setQuery("", false)
        AppHarness.idle(2)
        // An empty query restores the unfiltered first page of ten.
        assertEquals(10, again.adapter!!.itemCount)
    }

    /**
     * Opens the artists tab and taps the named artist's image, which leaves that artist's posts on
     * screen.
     */
    private fun openArtist(main: com.Zenrezo.MuzixPuzix.activity.MainActivity, name: String) {
        main.binding.bottomNavigation.selectedItemId = R.id.navigationSidebar
        AppHarness.idle(2)
        AppHarness.tap((AppHarness.find(main.window.decorView, name)!!.parent as View).findViewById<View>(R.id.img_john))
        AppHarness.idle(2)
    }

    @Test
    fun aSectionsPostListPagesAndSearchesFromTheToolbar() {
        AppHarness.stop(server)
        // Each extra post is tagged with the key new, so the list that view_all opens includes
        // them.
        server = AppHarness.startServer { seed ->
            AppHarness.extraPosts(seed, 0, "Guest") { add("keys", com.google.gson.JsonParser.parseString("[\"new\"]")) }
        }
        val main = AppHarness.startMain().get()
        AppHarness.tap(main.findViewById<View>(R.id.view_all))
        AppHarness.idle(2)
        val list = AppHarness.views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is adapter.PostAdapter }
        // Ten of the posts form the first page.
        assertEquals(10, list.adapter!!.itemCount)
        // no artist, no social button
        assertFalse(main.findViewById<View>(R.id.action_button).isShown)
        // the next page fails while the server is down: a retry row follows the ten posts, and its tap loads the page
        retryAFailedPage(list) { assertEquals(List(10) { 0 } + 3, types(list)) }
        // every one of the 16 posts shows as a post
        assertEquals(List(16) { 0 }, types(list))
        val menu = main.toolbarView.menu
        // The artist search item is hidden on a post list; the post search lives in item_search
        // instead.
        assertFalse(menu.findItem(R.id.search).isVisible)
        (menu.findItem(R.id.item_search).actionView as SearchView).setQuery("city", true)
        AppHarness.idle(2)
        assertEquals(listOf("City Nights - Reza Karimi"), AppHarness.texts(main).filter { it.contains(" - ") })
    }

    /**
     * From the top of the list whose adapter is of the [kind], [open]s one of its items and comes back: the new view
     * shows the first page (ten items) and its end loads the rest, [total] in all. Returns that list.
     */
    private fun backShowsTheFirstPageAndPagesOn(main: com.Zenrezo.MuzixPuzix.activity.MainActivity, kind: Class<*>, total: Int, open: () -> Unit): RecyclerView {
        // Looked up again on each call, because coming back builds a new RecyclerView.
        fun list() = AppHarness.views(main.window.decorView).filterIsInstance<RecyclerView>().first { kind.isInstance(it.adapter) }
        // Scrolled to the top, so open() taps an item of the first page.
        list().scrollToPosition(0)
        AppHarness.idle(1)
        open()
        // Popping the back stack returns to the list fragment, whose view is rebuilt.
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
        AppHarness.idle(2)
        val again = list()
        assertEquals(10, again.adapter!!.itemCount)
        // Scrolling to the end of the first page loads the rest.
        again.smoothScrollToPosition(9)
        AppHarness.idle(2)
        assertEquals(total, again.adapter!!.itemCount)
        return again
    }

    /** The view type of each row: 0 for a post, 3 for the retry row. */
    private fun types(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }

    @Test
    fun anArtistTapOpensThatArtistsPostsWhichPageBelowItsHeader() {
        AppHarness.stop(server)
        server = AppHarness.startServer { seed -> AppHarness.extraPosts(seed, 2, "Reza Karimi") }
        val main = AppHarness.startMain().get()
        openArtist(main, "Reza Karimi")
        assertEquals(R.id.typed_list_dest, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        // the artist's header with its follow button, and the artist's posts
        assertTrue(AppHarness.texts(main).containsAll(listOf("Follow", "City Nights - Reza Karimi")))
        // the header stands above the posts, not over them
        val header = AppHarness.views(main.window.decorView).filterIsInstance<com.google.android.material.appbar.AppBarLayout>().single()
        val list = AppHarness.views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is adapter.PostAdapter }
        // Top edge of a view in screen coordinates.
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        // The first post's top must be at or below the header's bottom; on failure the message
        // shows both values.
        assertTrue("${top(list.getChildAt(0))} < ${top(header) + header.height}", top(list.getChildAt(0)) >= top(header) + header.height)
        // the header scrolls away with the list: after a failed page a retry row follows the ten, and its tap loads the rest
        assertEquals(10, list.adapter!!.itemCount)
        retryAFailedPage(list) { assertEquals(List(10) { 0 } + 3, types(list)) }
        // After the retry the list holds all fourteen of the artist's posts, every one shown as a
        // post.
        assertEquals(List(14) { 0 }, types(list))
        // a search among the artist's posts keeps the one header
        (main.toolbarView.menu.findItem(R.id.item_search).actionView as SearchView).setQuery("city", true)
        AppHarness.idle(2)
        // Exactly one AppBarLayout remains, so the search did not add a second header.
        assertEquals(1, AppHarness.views(main.window.decorView).filterIsInstance<com.google.android.material.appbar.AppBarLayout>().size)
        assertTrue(AppHarness.texts(main).containsAll(listOf("Follow", "City Nights - Reza Karimi")))
    }

    @Test
    fun anArtistsPageCountsTheViewFollowsAndUnfollowsOnTheServerAndOpensItsSocialLinks() {
        val token = AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        // an artist the user follows offers unfollow, and counts its posts
        openArtist(main, "Sara Ahmadi")
        // The post count text has a line break between the number and the word.
        assertTrue(AppHarness.texts(main).containsAll(listOf("Unfollow", "2 \n posts")))
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
        AppHarness.idle(1)
        openArtist(main, "Reza Karimi")
        // Reads the artist's record from the server with the user's token, so each check sees the
        // server's state rather than the screen's.
        fun reza() = AppHarness.get("artists?search=Reza", token).getAsJsonArray("posts")[0].asJsonObject
        // Opening the page counted as a view on the server, which reports 801.
        assertEquals(801, reza().get("total_views").asInt)
        AppHarness.tap(AppHarness.find(main.window.decorView, "Follow")!!)
        AppHarness.idle(2)
        // Follow is stored on the server, not only on the screen.
        assertTrue(reza().get("user_has_follow").asBoolean)
        AppHarness.tap(AppHarness.find(main.window.decorView, "Unfollow")!!)
        AppHarness.idle(2)
        assertFalse(reza().get("user_has_follow").asBoolean)
        assertTrue(AppHarness.texts(main).contains("Follow"))
        // the social button lists the artist's one link, which opens in the browser
        AppHarness.tap(main.findViewById(R.id.action_button))
        AppHarness.idle(2)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The social dialog is a child fragment of the nav host, not of the activity.
        val social = host.childFragmentManager.fragments.filterIsInstance<SocialDialogFragment>().single()
        val links = AppHarness.views(social.requireView()).filterIsInstance<RecyclerView>().single()
        assertEquals(1, links.adapter!!.itemCount)
        // Tapping the only link starts an intent whose data is that link.
        AppHarness.tap(links.getChildAt(0))
        assertEquals("https://telegram.example/reza", org.robolectric.Shadows.shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun aSearchQueryListsTheMatchingPostsAndAnEmptyOneSearchesNothingAndAVipOneAsksAGuestToBuy() {
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationSwipe
        AppHarness.idle(2)
        val searchView = AppHarness.views(main.window.decorView).filterIsInstance<SearchView>().first()
        // A query of spaces shows no result rows.
        searchView.setQuery("  ", true)
        AppHarness.idle(1)
        assertTrue(AppHarness.texts(main).none { it.contains(" - ") })
        searchView.setQuery("nima", true)
        AppHarness.idle(2)
        val found = AppHarness.texts(main).filter { it.contains(" - ") }
        assertEquals(listOf("Blue Sea - Nima Rahimi", "Last Letter - Nima Rahimi"), found)
        // the search box stands above the results
        val first = AppHarness.row(main.window.decorView, "Blue Sea - Nima Rahimi")
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        // The search box's bottom is at or above the top of the first result.
        assertTrue(top(searchView) + searchView.height <= top(first))
        val started = org.robolectric.Shadows.shadowOf(main)
        // This post is VIP, so a guest who taps it is sent to PlanActivity.
        AppHarness.tap(AppHarness.row(main.window.decorView, "Last Letter - Nima Rahimi"))
        assertEquals(com.Zenrezo.MuzixPuzix.activity.PlanActivity::class.java.name, started.nextStartedActivity.component?.className)
        AppHarness.tap(AppHarness.row(main.window.decorView, "Blue Sea - Nima Rahimi"))
        val detail = started.nextStartedActivity
        assertEquals(com.Zenrezo.MuzixPuzix.activity.DetailActivity::class.java.name, detail.component?.className)
        // The detail intent carries the query in the extra named search.
        assertEquals("nima", detail.getStringExtra("search"))
    }

    /** Taps the playlist card that shows the given name. */
    private fun tapPlaylist(main: android.app.Activity, name: String) {
        // The card view inside the row is what takes the tap.
        AppHarness.tap(AppHarness.row(main.window.decorView, name).findViewById<View>(R.id.card))
        AppHarness.idle(2)
    }

    @Test
    fun aPlaylistWithChildrenOpensThemOneWithoutOpensItsPostsAndAVipOneAsksAGuestToBuy() {
        AppHarness.stop(server)
        // Adds a child p5 that has a child of its own, which makes a second level in the tree.
        server = AppHarness.startServer { seed ->
            seed.getAsJsonArray("playlists")[0].asJsonObject.getAsJsonArray("children").add(com.google.gson.JsonParser.parseString(
                """{"id": "p5", "name": "Guitar", "image": "", "vip": false, "children": [{"id": "p3", "name": "Strings", "image": "", "children": [], "vip": false}]}"""))
        }
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.TabPlaylistMain
        AppHarness.idle(2)
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        tapPlaylist(main, "Quiet evening")
        // A VIP playlist sends a guest to the plan screen.
        assertEquals(com.Zenrezo.MuzixPuzix.activity.PlanActivity::class.java.name, org.robolectric.Shadows.shadowOf(main).nextStartedActivity.component?.className)
        tapPlaylist(main, "Morning mix")
        // A playlist with children opens them in the newReleasesFragment grid.
        assertEquals(R.id.newReleasesFragment, nav.currentDestination?.id)
        tapPlaylist(main, "Acoustic mornings")
        // A playlist without children opens its posts in the typed list.
        assertEquals(R.id.typed_list_dest, nav.currentDestination?.id)
        assertTrue(AppHarness.texts(main).contains("Old Road - Reza Karimi"))
        // a second level: a child with children opens its own grid, whose playlists open their posts
        nav.popBackStack()
        AppHarness.idle(1)
        tapPlaylist(main, "Guitar")
        // A child with children of its own opens subPlaylistFragment rather than
        // newReleasesFragment.
        assertEquals(R.id.subPlaylistFragment, nav.currentDestination?.id)
        tapPlaylist(main, "Strings")
        assertEquals(R.id.typed_list_dest, nav.currentDestination?.id)
        assertTrue(AppHarness.texts(main).contains("Old Road - Reza Karimi"))
    }

    @Test
    fun aCategorysMoreButtonOpensItsPlaylistGridWhichPages() {
        AppHarness.stop(server)
        // Twelve playlists, p4 to p15, of kind music, make the grid long enough for a second page.
        server = AppHarness.startServer { seed ->
            for (n in 4..15) seed.getAsJsonArray("playlists").add(com.google.gson.JsonParser.parseString(
                """{"id": "p$n", "name": "Mix $n", "image": "", "children": [], "vip": false, "kind": "music"}"""))
        }
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.TabPlaylistMain
        AppHarness.idle(2)
        // btnMore opens the category's grid of playlists.
        AppHarness.tap(main.findViewById<View>(R.id.btnMore))
        AppHarness.idle(2)
        assertEquals(R.id.newReleasesFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        val grid = AppHarness.views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is adapter.PlaylistAdapter }
        assertEquals(10, grid.adapter!!.itemCount)
        // the next page fails while the server is down: its retry row loads it
        retryAFailedPage(grid) { assertEquals(3, grid.adapter!!.getItemViewType(10)) }
        // After the retry the grid holds all fourteen.
        assertEquals(14, grid.adapter!!.itemCount)
        // back from a playlist of the grid, the grid shows its first page and the next scroll brings the second again
        backShowsTheFirstPageAndPagesOn(main, adapter.PlaylistAdapter::class.java, 14) { tapPlaylist(main, "Mix 4") }
    }

    @Test
    fun aSecondSearchPagesOnlyItsOwnResults() {
        AppHarness.stop(server)
        server = AppHarness.startServer { seed -> AppHarness.extraPosts(seed, 0, "Guest") }
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationSwipe
        AppHarness.idle(2)
        val searchView = AppHarness.views(main.window.decorView).filterIsInstance<SearchView>().first()
        // Runs a first search and then a second; paging the second must not mix in the first
        // search's results.
        searchView.setQuery("extra", true)
        AppHarness.idle(2)
        searchView.setQuery("guest", true)
        AppHarness.idle(2)
        val list = AppHarness.views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is adapter.PostAdapter }
        list.smoothScrollToPosition(9)
        AppHarness.idle(2)
        // Twelve rows, all of type 0: one full page and the rest, with no rows left over from the
        // first search.
        assertEquals(List(12) { 0 }, types(list))
        // on its last page, the end of the list asks the server for nothing more
        val asked = AppHarness.console {
            list.smoothScrollToPosition(11)
            AppHarness.idle(2)
        }
        // The captured text doubles as the failure message.
        assertFalse(asked, asked.contains("GET /search"))
        assertEquals(List(12) { 0 }, types(list))
    }
}
