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

    @Before
    fun setUp() {
        server = AppHarness.startServer()
        AppHarness.signIn("09120000001")
        main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationBadge
        AppHarness.idle(2)
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    private fun open(card: Int): List<String> {
        main.findViewById<View>(card).performClick()
        AppHarness.idle(2)
        return AppHarness.texts(main)
    }

    private fun clipboard() = (main.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun paymentsListTheUsersOrders() {
        assertTrue(open(R.id.cardPayment).containsAll(listOf("Amount : 50,000 Toman", "Completed", "Products : Silver, one month")))
    }

    @Test
    fun anAwardsTapCopiesItsCodeAndSaysSo() {
        assertTrue(open(R.id.cardDiscount).contains("Code: WELCOME10"))
        main.findViewById<View>(R.id.btnUse).performClick()
        AppHarness.idle(1)
        assertEquals("WELCOME10", clipboard())
        assertTrue(AppHarness.texts(main).contains(main.getString(R.string.copied)))
    }

    @Test
    fun inviteShowsTheCodeAndCountsCopiesSharesPlaysItsVideoAndLeadsToTheReferrals() {
        assertTrue(open(R.id.cardInvite).containsAll(listOf("M1001", "You have invited 1 friends")))
        main.findViewById<View>(R.id.first_text6).performClick()
        assertEquals("M1001", clipboard())
        main.findViewById<View>(R.id.button4).performClick()
        val share = org.robolectric.Shadows.shadowOf(main).nextStartedActivity.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("M1001"))
        val video = AppHarness.views(main.window.decorView).filterIsInstance<androidx.media3.ui.PlayerView>().single()
        assertTrue(video.player!!.playWhenReady)
        main.findViewById<View>(R.id.top_layout2).performClick()
        AppHarness.idle(2)
        assertEquals(R.id.referral_dest, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(AppHarness.texts(main).containsAll(listOf("09127770000", "Your code: M1009")))
    }

    @Test
    fun supportShowsTheVersionAndItsCardsOpenTheSitesPages() {
        main.findViewById<View>(R.id.cardNine).performClick()
        val support = org.robolectric.Robolectric.buildActivity(com.Zenrezo.MuzixPuzix.activity.SupportActivity::class.java,
            org.robolectric.Shadows.shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(AppHarness.texts(support).any { it.contains("4.1") })
        val pages = listOf(R.id.card_one, R.id.card_two, R.id.card_three).map {
            support.findViewById<View>(it).performClick()
            org.robolectric.Shadows.shadowOf(support).nextStartedActivity.dataString
        }
        assertEquals(listOf("/privacy-policy", "/right-to-publish", "/terms-of-use").map { "http://127.0.0.1$it" }, pages)
    }
}
