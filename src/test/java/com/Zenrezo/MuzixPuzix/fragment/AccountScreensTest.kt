/*
 * Tests the screens behind the profile's cards: payments, awards, invite with referrals, and
 * support. setUp starts the seeded server and keeps its live JSON as db, signs in the seeded user,
 * opens MainActivity and switches to the profile tab, so every test starts from the profile.
 * Changes to db made before a screen opens change what the server answers. openWhileDownThenRetry
 * stops the server, opens a card, restarts the server on the same port and taps the screen's
 * retry, returning the texts shown after the retry.
 */
package com.Zenrezo.MuzixPuzix.fragment

import android.view.View
import androidx.navigation.Navigation
import com.Zenrezo.MuzixPuzix.AppHarness
import com.Zenrezo.MuzixPuzix.R
import com.Zenrezo.MuzixPuzix.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MuzixServer

/** The account screens that the profile's cards open, for the seeded user, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private lateinit var server: MuzixServer
    private lateinit var main: MainActivity
    /** The stand-in's data, which it reads as it answers. */
    private lateinit var db: com.google.gson.JsonObject

    @Before
    fun setUp() {
        // The seed callback keeps the object itself, so later edits to db reach the server.
        server = AppHarness.startServer { db = it }
        AppHarness.signIn("09120000001")
        main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationBadge
        AppHarness.idle(2)
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    /**
     * Taps a profile card, waits for its screen to load and returns every text on screen.
     */
    private fun open(card: Int): List<String> {
        AppHarness.tap(main.findViewById(card))
        AppHarness.idle(2)
        return AppHarness.texts(main)
    }

    /** Opens the card's screen while the backend is down, then, with the backend back, taps the retry button it shows. */
    private fun openWhileDownThenRetry(card: Int): List<String> {
        // Read before the stop, so the restart reuses the port the app points at.
        val port = java.net.URI(System.getProperty("muzix.api.url")).port
        server.stop()
        open(card)
        // Matching on isShown picks the one visible retry button; hidden retry views are ignored.
        val retry = AppHarness.views(main.window.decorView).single { it.id == R.id.retryButton && it.isShown }
        server.start(port)
        AppHarness.tap(retry)
        AppHarness.idle(2)
        return AppHarness.texts(main)
    }

    /**
     * Text of the first item of the primary clip; the !! fails the test if nothing was copied.
     */
    private fun clipboard() = (main.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun paymentsListTheUsersOrdersAllAtOnceAndAFailedLoadOffersRetry() {
        // the app asks for the orders without a page: twelve come as one page, and the end of the list asks for no more
        val orders = db.getAsJsonArray("orders")
        // Eleven copies of the first order, with ids 2 to 12, make twelve in all.
        for (n in 2..12) orders.add(orders[0].deepCopy().asJsonObject.apply { addProperty("id", n) })
        assertTrue(openWhileDownThenRetry(R.id.cardPayment).containsAll(listOf("Amount : 50,000 Toman", "Pending", "Products : Silver, one month")))
        val list = AppHarness.views(main.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter is adapter.PaymentAdapter }
        // Scrolling to the last row would start a next-page load if the list paged. A count that
        // stays at 12 shows it asks for no more.
        list.smoothScrollToPosition(11)
        AppHarness.idle(2)
        assertEquals(12, list.adapter!!.itemCount)
    }

    @Test
    fun anAwardsTapCopiesItsCodeAndSaysSoAndAFailedLoadOffersRetry() {
        assertTrue(openWhileDownThenRetry(R.id.cardDiscount).contains("Code: WELCOME10"))
        // btnUse copies the award's code and shows the copied message.
        AppHarness.tap(main.findViewById(R.id.btnUse))
        AppHarness.idle(1)
        assertEquals("WELCOME10", clipboard())
        assertTrue(AppHarness.texts(main).contains(main.getString(R.string.copied)))
    }

    @Test
    fun inviteShowsTheCodeAndCountsCopiesSharesPlaysItsVideoAndLeadsToTheReferrals() {
        assertTrue(open(R.id.cardInvite).containsAll(listOf("M1001", "You have invited 1 friends")))
        AppHarness.tap(main.findViewById(R.id.first_text6))
        assertEquals("M1001", clipboard())
        AppHarness.tap(AppHarness.tappable(main.window.decorView, main.getString(R.string.share_invite_code)))
        // The share goes through a chooser, so the actual share intent is the EXTRA_INTENT inside
        // the one that was started.
        val share = org.robolectric.Shadows.shadowOf(main).nextStartedActivity.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("M1001"))
        val video = AppHarness.views(main.window.decorView).filterIsInstance<androidx.media3.ui.PlayerView>().single()
        // The invite video starts playing on its own.
        assertTrue(video.player!!.playWhenReady)
        AppHarness.tap(AppHarness.tappable(main.window.decorView, main.getString(R.string.referrals)))
        AppHarness.idle(2)
        assertEquals(R.id.referral_dest, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        // registered on 2026-12-01 at noon: 10 Azar 1405
        assertTrue(AppHarness.texts(main).containsAll(listOf("09127770000", "Your code: M1009", "10 آذر 1405, 12:00")))
    }

    @Test
    fun supportShowsTheVersionAndItsCardsOpenTheSitesPages() {
        AppHarness.tap(main.findViewById(R.id.cardNine))
        val support = org.robolectric.Robolectric.buildActivity(com.Zenrezo.MuzixPuzix.activity.SupportActivity::class.java,
            org.robolectric.Shadows.shadowOf(main).nextStartedActivity).setup().get()
        // Some text on the support screen contains the app version.
        assertTrue(AppHarness.texts(support).any { it.contains("4.1") })
        val pages = listOf(R.id.card_one, R.id.card_two, R.id.card_three).map {
            AppHarness.tap(support.findViewById<View>(it))
            org.robolectric.Shadows.shadowOf(support).nextStartedActivity.dataString
        }
        // Each of the three cards opens its own site page on the local host, in card order.
        assertEquals(listOf("/privacy-policy", "/right-to-publish", "/terms-of-use").map { "http://127.0.0.1$it" }, pages)
    }
}
