/*
 * Drives the post detail screen end to end under Robolectric against a local MuzixServer that each
 * test starts. Where a test needs other data, it stops the default server and starts one whose
 * lambda edits the seed JSON first. Most tests reach a post the way a user does: the main screen's
 * search tab takes a query, a result row is tapped, and the intent the main activity recorded is
 * passed to Robolectric.buildActivity to create DetailActivity. After each action AppHarness.idle
 * is called with a count so queued work can settle before assertions read the views or query the
 * server with the signed-in token.
 */
package com.Zenrezo.MuzixPuzix.activity

import android.view.View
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MuzixServer

/** A post's detail screen against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    /**
     * Tests that need a custom seed reassign this field, and tearDown stops whichever server it
     * holds at the end.
     */
    private lateinit var server: MuzixServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    @Test
    fun aPostOpenedFromTheSearchShowsItsTabsAndItsLikeFavouriteAndCommentReachTheServer() {
        // The returned token is used only for the test's own server reads through AppHarness.get;
        // the app keeps its own session.
        val token = AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        // Selecting navigationSwipe switches to the destination that holds the search view, and
        // the idle lets it attach before the view tree is searched.
        main.binding.bottomNavigation.selectedItemId = R.id.navigationSwipe
        AppHarness.idle(2)
        // The first SearchView in the decor tree is used, and setQuery with submit true runs the
        // search at once.
        val searchView = AppHarness.views(main.window.decorView).filterIsInstance<androidx.appcompat.widget.SearchView>().first()
        searchView.setQuery("old road", true)
        AppHarness.idle(2)
        AppHarness.tap(AppHarness.row(main.window.decorView, "Old Road - Reza Karimi"))
        // nextStartedActivity is the intent recorded by the row tap; setup takes the new activity
        // through create, start and resume.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppHarness.idle(3)
        // The header puts the two names in the opposite order from the search row, and the section
        // labels show that the tabs were built.
        assertTrue(AppHarness.texts(detail).containsAll(listOf("Reza Karimi - Old Road", "Comments", "Description", "Related")))
        // Post 4 is read again from the server on every call, so each assertion sees the state
        // left by the tap just before it.
        fun flags() = AppHarness.get("posts/4", token)
        // the host's network has internet, as the like button checks
        val network = detail.getSystemService(android.net.ConnectivityManager::class.java)
        // The capability set is attached to whatever network the shadow reports as active, so the
        // app's check on the active network finds internet.
        val internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        // cardTwo is the like control, as the user_has_liked check right after it shows.
        AppHarness.tap((detail.binding as app.databinding.CoordinatorTabsBinding).contentBinding.cardTwo)
        AppHarness.idle(2)
        assertTrue(flags().get("user_has_liked").asBoolean)
        // each tap of the star shows its own result once, and the star follows the server
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        shadowOf(detail).clickMenuItem(R.id.action_favorite)
        AppHarness.idle(2)
        assertTrue(flags().get("user_has_favorited").asBoolean)
        assertEquals(detail.getString(R.string.msg_favorite_added), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The second tap on the same item must undo the first, both on the server and in the
        // toast.
        shadowOf(detail).clickMenuItem(R.id.action_favorite)
        AppHarness.idle(2)
        assertFalse(flags().get("user_has_favorited").asBoolean)
        assertEquals(detail.getString(R.string.msg_favorite_removed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 2, org.robolectric.shadows.ShadowToast.shownToastCount())
        // the comments tab's button: an empty comment is refused, a written one is saved
        val tabs = detail.binding as app.databinding.CoordinatorTabsBinding
        // The fab must carry an icon before it is tapped.
        assertTrue(tabs.fab.drawable != null)
        AppHarness.tap(tabs.fab)
        // The latest dialog is the one the fab opened, and it stays open after the refused tap, so
        // the same buttons are reused below.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val text = dialog.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.editText)!!
        // With the field empty, the positive button sets the field's error instead of sending
        // anything.
        AppHarness.tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        assertEquals(detail.getString(R.string.enter_comment), text.error?.toString())
        text.setText("Beautiful")
        AppHarness.tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        AppHarness.idle(2)
        // A count of exactly 1 also shows that the refused empty attempt never reached the server.
        assertEquals(1, flags().get("comments").asInt)
    }

    /** Waits for the player to get its file and play it (the host plays it out at once, so it may already have ended). */
    private fun played(player: androidx.media3.common.Player): Boolean {
        // Each of up to 10 rounds idles once only while the player is neither ready nor ended, so
        // a player still loading after 10 rounds makes the result false.
        repeat(10) { if (player.playbackState != androidx.media3.common.Player.STATE_READY && player.playbackState != androidx.media3.common.Player.STATE_ENDED) AppHarness.idle(1) }
        // Ended counts as success because a short file can finish before the first check.
        return player.playerError == null && player.playbackState in listOf(androidx.media3.common.Player.STATE_READY, androidx.media3.common.Player.STATE_ENDED)
    }

    /** The last detail screen that openFromSearch opened, for a test that has the system re-create it. */
    private lateinit var opened: org.robolectric.android.controller.ActivityController<DetailActivity>

    /** The detail screen of the post that a search for the query lists first. */
    private fun openFromSearch(query: String, title: String): DetailActivity {
        // This follows the same route as the first test but does not sign in, so callers sign in
        // first when they need a user.
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationSwipe
        AppHarness.idle(2)
        AppHarness.views(main.window.decorView).filterIsInstance<androidx.appcompat.widget.SearchView>().first().setQuery(query, true)
        AppHarness.idle(2)
        AppHarness.tap(AppHarness.row(main.window.decorView, title))
        // The controller is kept, not just the activity, so a test can call recreate on it later.
        opened = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppHarness.idle(3)
        return opened.get()
    }

    @Test
    fun aSubscribersDownloadLinkGoesToTheDownloadManagerAndIsCountedOnTheServer() {
        // The default server is stopped before a seeded one is started in its place.
        AppHarness.stop(server)
        server = AppHarness.startServer { seed ->
            AppHarness.subscribe(seed)
            // The first post in the seed becomes post 1, the one opened below, and gets one online
            // link with a label and a 720 path.
            seed.getAsJsonArray("posts")[0].asJsonObject.add("online_links", com.google.gson.JsonParser.parseString(
                """[{"singerName": "Sara Ahmadi, live", "link720": "media/morning-light-live.mp4"}]"""))
        }
        val token = AppHarness.signIn("09120000001")
        val detail = openFromSearch("morning", "Morning Light - Sara Ahmadi")
        // The Download label shows here, while the guest test with downloads turned off expects it
        // to be missing.
        assertTrue(AppHarness.texts(detail).containsAll(listOf("Download", "Comments", "Description", "Related")))
        // single() fails if the links fragment is missing or added twice.
        val links = detail.supportFragmentManager.fragments.filterIsInstance<app.content.LinkDownloadFragment>().single()
        // the post's two links show their words; the others stay hidden
        assertEquals(listOf("128 kbps", "320 kbps", "Sara Ahmadi, live", "720p video"), AppHarness.texts(links.requireView()))
        AppHarness.tap(AppHarness.tappable(links.requireView(), "128 kbps"))
        AppHarness.idle(2)
        // substringAfter("/api") drops the server base, so only the path is compared; a request
        // URL ending in "/api/media/x.mp3" becomes "/media/x.mp3".
        assertEquals(listOf("/media/morning-light-128.mp3"), AppHarness.downloads(detail).map { it.substringAfter("/api") })
        assertEquals(8, AppHarness.get("posts/1", token).get("download_count").asInt)
        // the finished download is handed to the app's file provider (as on a device, the public downloads folder stands in external storage)
        val publicDownloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
        // External storage is set to the parent of the public downloads folder, so the downloaded
        // file lies inside it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(publicDownloads.parentFile!!.toPath())
        val manager = detail.getSystemService(android.app.DownloadManager::class.java)
        // The first id from 0 to 9 that has an enqueued request is taken; first() throws if
        // nothing was enqueued.
        val id = (0L..9L).first { shadowOf(manager).getRequest(it) != null }
        // The request is marked successful before the broadcast, so the receiver reads a finished
        // download.
        shadowOf(shadowOf(manager).getRequest(id)).status = android.app.DownloadManager.STATUS_SUCCESSFUL
        detail.sendBroadcast(android.content.Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // past the provider, Robolectric's download cursor has no media type column to answer the last step
        val error = runCatching { AppHarness.idle(1) }.exceptionOrNull()
        // The message must match exactly; if the app no longer reaches the cursor step, the error
        // is null and this fails.
        assertEquals("Column not found.", error?.message)
        // The success toast is still shown, so the app raises it before the step that fails.
        assertEquals(detail.getString(R.string.fileDownloadSuccess), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // an online link's quality button
        AppHarness.tap(AppHarness.tappable(links.requireView(), "720p video"))
        AppHarness.idle(2)
        // last() is used because the earlier 128 kbps request is still in the list.
        assertEquals("/media/morning-light-live.mp4", AppHarness.downloads(detail).last().substringAfter("/api"))
        // its play button plays the one link that the row has
        AppHarness.tap(AppHarness.row(links.requireView(), "Sara Ahmadi, live").findViewById(R.id.btn_play))
        // The row's play button loads its link into the fragment's own player.
        assertTrue(links.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/morning-light-live.mp4"))
    }

    @Test
    fun aVideoPostOpensTheFullScreenPlayerWithItsTitleAndTurningTheDeviceTogglesImmersiveLandscape() {
        val detail = openFromSearch("blue", "Blue Sea - Nima Rahimi")
        // cardOne starts the video screen with the post's link in the "url" extra.
        AppHarness.tap((detail.binding as app.databinding.CoordinatorTabsBinding).contentBinding.cardOne)
        val intent = shadowOf(detail).nextStartedActivity
        assertTrue(intent.getStringExtra("url")!!.endsWith("/media/blue-sea-720.mp4"))
        val video = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // The title is the music name alone, without the singer.
        assertEquals("Blue Sea", video.supportActionBar?.title)
        // the stand-in's file plays in the real player
        assertTrue(played(video.exoPlayer))
        // 250 degrees turns the screen to landscape, and immersive mode hides the action bar.
        video.orientationListener.onOrientationChanged(250)
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.requestedOrientation)
        assertFalse(video.supportActionBar!!.isShowing)
        // lying flat (-1) keeps the mode
        video.orientationListener.onOrientationChanged(-1)
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.requestedOrientation)
        // An angle of 0 returns to portrait and shows the action bar again.
        video.orientationListener.onOrientationChanged(0)
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.requestedOrientation)
        assertTrue(video.supportActionBar!!.isShowing)
    }

    @Test
    fun theTextTabSendsATextTheRelatedTabListsTheSingersPostsAndShareOffersTheLink() {
        AppHarness.stop(server)
        // The first comment gets a date string that does not parse.
        server = AppHarness.startServer { seed -> seed.getAsJsonArray("comments")[0].asJsonObject.addProperty("date", "yesterday") }
        AppHarness.signIn("09120000001")
        // The port comes from the muzix.api.url property, so the stopped server can be started
        // again where the app still sends its requests.
        val port = java.net.URI(System.getProperty("muzix.api.url")).port
        var detail = openFromSearch("morning", "Morning Light - Sara Ahmadi")
        var tabs = detail.binding as app.databinding.CoordinatorTabsBinding
        // a comment whose date does not parse still shows
        tabs.pager.currentItem = 1
        AppHarness.idle(2)
        assertTrue(AppHarness.texts(detail).contains("Lovely song"))
        // the related tab's first page fails while the server is down: its retry button loads it
        server.stop()
        tabs.pager.currentItem = 3
        AppHarness.idle(2)
        // isShown skips retry buttons on other pages, and single() requires exactly one visible.
        val retry = AppHarness.views(detail.window.decorView).single { it.id == R.id.retryButton && it.isShown }
        server.start(port)
        AppHarness.tap(retry)
        AppHarness.idle(2)
        assertTrue(AppHarness.texts(detail).contains("Rain Song - Sara Ahmadi"))
        // the system re-creates the screen: the text tab still sends for this post
        opened.recreate()
        AppHarness.idle(2)
        detail = opened.get()
        tabs = detail.binding as app.databinding.CoordinatorTabsBinding
        // Page 2 holds the text tab, a PlaylistEditFragment.
        tabs.pager.currentItem = 2
        AppHarness.idle(2)
        val textTab = detail.supportFragmentManager.fragments.filterIsInstance<app.content.PlaylistEditFragment>().single()
        AppHarness.tap(AppHarness.tappable(textTab.requireView(), detail.getString(R.string.change_name)))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Confirming the rename dialog with nothing written raises the write_new_name toast
        // instead of sending.
        AppHarness.tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        AppHarness.idle(1)
        assertEquals(detail.getString(R.string.write_new_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The text tab's own button opens a second dialog for the text itself.
        AppHarness.tap((textTab.binding as app.databinding.ButtonTextBinding).button)
        val second = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        second.findViewById<android.widget.EditText>(R.id.editText)!!.setText("Morning light, soft and slow")
        AppHarness.tap(second.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        AppHarness.idle(2)
        assertEquals("Thank you, the text will be reviewed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        tabs.pager.currentItem = 3
        AppHarness.idle(2)
        val related = detail.supportFragmentManager.fragments.filterIsInstance<app.content.RelatedFragment>().single()
        assertTrue(AppHarness.texts(related.requireView()).contains("Rain Song - Sara Ahmadi"))
        shadowOf(detail).clickMenuItem(R.id.action_share)
        // Share goes through a chooser, so the link is read from the intent wrapped in
        // EXTRA_INTENT.
        val share = shadowOf(detail).nextStartedActivity.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("/media/morning-light-128.mp3"))
    }

    @Test
    fun theInlinePlayerPlaysThePostWithTheListsNextItemQueuedAndTheVolumeBarFollowsTheKeys() {
        AppHarness.signIn("09120000001")
        // The query lists several posts; the one opened here becomes the start of the queue.
        val detail = openFromSearch("sara", "Morning Light - Sara Ahmadi")
        AppHarness.tap(detail.findViewById(R.id.btn_play))
        val player = detail.exoPlayer
        // the queue starts at this post, with the list's next item after it
        assertEquals("1", player.currentMediaItem?.mediaId)
        assertEquals(listOf("1", "2"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertTrue(played(player))
        // the detail of the post that is playing drives the shared player with its own play/pause
        player.seekTo(0, 0)
        player.pause()
        // A second detail screen built from the same intent finds the shared player already
        // holding this post.
        val again = Robolectric.buildActivity(DetailActivity::class.java, detail.intent).setup().get()
        AppHarness.idle(3)
        // its own play button stays off and dimmed: the controller's play/pause is the one to tap
        assertFalse(again.play.isEnabled)
        assertTrue(again.play.alpha < 1f)
        AppHarness.tap(again.findViewById(R.id.exo_play_pause))
        assertTrue(player.playWhenReady)
        val volume = (detail.binding as app.databinding.CoordinatorTabsBinding).contentBinding.footerSection.seekBar
        // Each volume key moves the bar one step: 3 goes up to 4, then back down to 3.
        volume.progress = 3
        detail.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals(4, volume.progress)
        detail.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_DOWN, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(3, volume.progress)
    }

    @Test
    fun atTheEndOfTheQueueThePlaybackServiceFetchesTheListsNextPageAndGoesOn() {
        AppHarness.stop(server)
        // AppHarness.extraPosts adds posts to the seed, and the lambda gives each one a numbered
        // mp3 link and the keys array.
        server = AppHarness.startServer { seed ->
            AppHarness.extraPosts(seed, 0, "Guest") { n ->
                addProperty("linkdl128", "media/extra-$n.mp3")
                add("keys", com.google.gson.JsonParser.parseString("[\"new\"]"))
            }
        }
        AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        // view_all opens the full list that the post is then tapped from.
        AppHarness.tap(main.findViewById<View>(R.id.view_all))
        AppHarness.idle(2)
        AppHarness.tap(AppHarness.row(main.window.decorView, "Morning Light - Sara Ahmadi"))
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppHarness.idle(3)
        AppHarness.tap(detail.findViewById(R.id.btn_play))
        val player = detail.exoPlayer
        // The queue's length right after play is the size of the first page.
        val firstPage = player.mediaItemCount
        // the last item of the first page: the service asks the server for the list's next page
        player.seekTo(firstPage - 1, 0)
        AppHarness.idle(3)
        // On failure the message shows the count before and after, such as "10 -> 10".
        assertTrue("$firstPage -> ${player.mediaItemCount}", player.mediaItemCount > firstPage)
    }

    @Test
    fun aGuestsQueueMixesInTheVoiceAdWhichShowsItsDialogAndTheServerCanTurnDownloadsOff() {
        AppHarness.stop(server)
        server = AppHarness.startServer { seed ->
            seed.getAsJsonObject("splash").addProperty("chunk_ads", 1)
            // The splash's chunk_ads and can_download flags change how a guest's queue is built
            // and whether downloads are offered.
            seed.getAsJsonObject("splash").addProperty("can_download", false)
        }
        // No sign-in happens here, so the post is opened as a guest.
        val detail = openFromSearch("sara", "Morning Light - Sara Ahmadi")
        assertTrue(AppHarness.texts(detail).containsAll(listOf("Comments", "Description", "Related")))
        assertFalse(AppHarness.texts(detail).contains("Download"))
        AppHarness.tap(detail.findViewById(R.id.btn_play))
        val player = detail.exoPlayer
        // Items with an empty media id are the ads, mixed in after each post: 1, ad, 2, ad.
        assertEquals(listOf("1", "", "2", ""), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        // the ad's turn (the player may already have played on, so the turn is named)
        player.pause()
        // Pausing first stops the player moving past the ad; index 1 is the first ad item.
        player.seekTo(1, 0)
        AppHarness.idle(2)
        assertTrue(detail.supportFragmentManager.fragments.any { it is com.Zenrezo.MuzixPuzix.fragment.AdvertiseDialogFragment })
    }

    @Test
    fun aSeasonsEpisodeQualityDownloadsFromItsSection() {
        AppHarness.stop(server)
        server = AppHarness.startServer { seed ->
            fun season(n: Int) = """{"section_title": "Season $n", "episodes": [{"title": "Episode 1", "qualities": [{"quality": "720p", "price": "Free",
                "capacity": "120 MB", "download_link": "media/blue-sea-s${n}e1-720.mp4", "download_btn": "Download", "action_btn": "download"}]}]}"""
            AppHarness.subscribe(seed)
            // posts[4] becomes post 5, whose download count is read at the end.
            seed.getAsJsonArray("posts")[4].asJsonObject.add("movie_links", com.google.gson.JsonParser.parseString("[${season(1)}, ${season(2)}]"))
        }
        val token = AppHarness.signIn("09120000001")
        openFromSearch("blue", "Blue Sea - Nima Rahimi")
        // the system re-creates the screen: the seasons are still there
        opened.recreate()
        AppHarness.idle(2)
        val detail = opened.get()
        val seasons = detail.supportFragmentManager.fragments.filterIsInstance<app.content.MovieLinkFragment>().single()
        // the seasons stand one under the other, each with its episodes
        AppHarness.tap(AppHarness.tappable(seasons.requireView(), "Season 2"))
        AppHarness.idle(1)
        val button = AppHarness.views(seasons.requireView()).first { it is com.google.android.material.button.MaterialButton && it.isShown && it.text == "Download" }
        AppHarness.tap(button)
        AppHarness.idle(2)
        assertEquals(listOf("/media/blue-sea-s2e1-720.mp4"), AppHarness.downloads(detail).map { it.substringAfter("/api") })
        // The server counts the episode download on post 5.
        assertEquals(36, AppHarness.get("posts/5", token).get("download_count").asInt)
    }
}
