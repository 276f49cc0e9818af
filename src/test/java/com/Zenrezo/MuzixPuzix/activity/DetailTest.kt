package com.Zenrezo.MuzixPuzix.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.AppHarness
import com.Zenrezo.MuzixPuzix.R
import org.junit.After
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
    private lateinit var server: MuzixServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    @Test
    fun aPostOpenedFromTheSearchShowsItsTabsAndItsLikeAndFavouriteReachTheServer() {
        val token = AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationSwipe
        AppHarness.idle(2)
        val searchView = AppHarness.views(main.window.decorView).filterIsInstance<androidx.appcompat.widget.SearchView>().first()
        searchView.setQuery("old road", true)
        AppHarness.idle(2)
        var row = AppHarness.find(main.window.decorView, "Old Road - Reza Karimi")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppHarness.idle(3)
        assertTrue(AppHarness.texts(detail).containsAll(listOf("Reza Karimi - Old Road", "Comments", "Description", "Related")))
        fun flags() = AppHarness.get("posts/4", token)
        // the host's network has internet, as the like button checks
        val network = detail.getSystemService(android.net.ConnectivityManager::class.java)
        val internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        (detail.binding as app.databinding.CoordinatorTabsBinding).contentBinding.cardTwo.performClick()
        AppHarness.idle(2)
        assertTrue(flags().get("user_has_liked").asBoolean)
        shadowOf(detail).clickMenuItem(R.id.action_favorite)
        AppHarness.idle(2)
        assertTrue(flags().get("user_has_favorited").asBoolean)
        shadowOf(detail).clickMenuItem(R.id.action_favorite)
        AppHarness.idle(2)
        assertFalse(flags().get("user_has_favorited").asBoolean)
    }
}
