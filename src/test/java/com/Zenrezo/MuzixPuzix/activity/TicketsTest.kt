package com.Zenrezo.MuzixPuzix.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AutoCompleteFormBinding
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

/** Support tickets of the seeded user against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {
    private lateinit var server: MuzixServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    /** The ticket list as the profile's tickets card opens it, while the backend is up or down. */
    private fun openTickets(serverUp: Boolean = true): TicketActivity {
        AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationBadge
        AppHarness.idle(2)
        if (!serverUp) server.stop()
        main.findViewById<View>(R.id.cardFour).performClick()
        val tickets = Robolectric.buildActivity(TicketActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppHarness.idle(2)
        return tickets
    }

    /** Opens the form for the intent the screen launched, fills it, sends it and hands the result back. */
    private fun send(from: Activity, fill: (AutoCompleteFormBinding) -> Unit) {
        val request = shadowOf(from).nextStartedActivityForResult
        val form = Robolectric.buildActivity(NewTicketActivity::class.java, request.intent).setup().get()
        AppHarness.idle(2)
        fill(form.binding as AutoCompleteFormBinding)
        (form.binding as AutoCompleteFormBinding).secondButton.performClick()
        repeat(10) { if (!form.isFinishing) AppHarness.idle(1) }
        if (form.isFinishing) shadowOf(from).receiveResult(request.intent, shadowOf(form).resultCode, null)
        AppHarness.idle(2)
    }

    /** The texts of every row of the screen's list, scrolled into view. */
    private fun rows(screen: Activity): List<String> {
        val list = AppHarness.views(screen.window.decorView).filterIsInstance<RecyclerView>().single()
        return (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            AppHarness.idle(1)
            AppHarness.texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
        }
    }

    @Test
    fun aFailedLoadOffersRetryWhichLoadsTheTickets() {
        val port = java.net.URI(System.getProperty("muzix.api.url")).port
        val tickets = openTickets(serverUp = false)
        val retry = tickets.findViewById<View>(R.id.retryButton)
        assertTrue(retry.isShown)
        server.start(port)
        retry.performClick()
        AppHarness.idle(2)
        assertTrue(AppHarness.texts(tickets).contains("My payment"))
    }

    @Test
    fun aTicketShowsItsRepliesByDateAndItsStatusAndTheReplyFormAddsOne() {
        val tickets = openTickets()
        assertTrue(AppHarness.texts(tickets).containsAll(listOf("My payment", "Payments", "Answered")))
        AppHarness.row(tickets.window.decorView, "My payment").performClick()
        val ticket = Robolectric.buildActivity(ShowTicketActivity::class.java, shadowOf(tickets).nextStartedActivity).setup().get()
        AppHarness.idle(2)
        val status = (ticket.binding as app.databinding.CardDetailsBinding).statusText
        assertEquals("Answered", status.text.toString())
        val answered = status.currentTextColor
        assertEquals(listOf("I paid but the plan is not active", "Your plan is active now"),
            rows(ticket).filter { it.startsWith("I paid") || it.startsWith("Your plan") })
        ticket.findViewById<View>(R.id.edit_fab).performClick()
        send(ticket) { form ->
            form.firstInput.setText("Thank you")
            // an image picked from the gallery goes up with the reply
            val image = java.io.File(ticket.cacheDir, "receipt.png")
            image.outputStream().use { android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            val screen = form.root.context as Activity
            form.firstButton.performClick()
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(image)))
            assertTrue(AppHarness.texts(form.linearLayout).contains("receipt.png"))
        }
        assertEquals("Pending", status.text.toString())
        assertTrue(status.currentTextColor != answered)
        assertTrue(rows(ticket).contains("Thank you"))
        // the uploaded attachment is a button that downloads it
        AppHarness.tappable(ticket.window.decorView, AppHarness.texts(ticket).first { it.contains("/files/") }).performClick()
        assertTrue(AppHarness.downloaded(ticket).contains("/files/"))
    }

    @Test
    fun aNewTicketNeedsADepartmentATitleAndAMessageAndJoinsTheList() {
        val tickets = openTickets()
        tickets.findViewById<View>(R.id.fab_action).performClick()
        val request = shadowOf(tickets).nextStartedActivityForResult
        val form = Robolectric.buildActivity(NewTicketActivity::class.java, request.intent).setup().get()
        AppHarness.idle(2)
        val fields = form.binding as AutoCompleteFormBinding
        fields.secondButton.performClick()
        assertEquals(form.getString(R.string.please_choose_department), fields.dropdown.error)
        // a tap on the second department in the dropdown's list
        val list = android.widget.ListView(form).apply { adapter = fields.dropdown.adapter }
        fields.dropdown.onItemClickListener.onItemClick(list, null, 1, 1)
        fields.secondButton.performClick()
        assertEquals(form.getString(R.string.please_enter_title), fields.secondInput.error?.toString())
        fields.secondInput.setText("The player stops")
        fields.secondButton.performClick()
        assertEquals(form.getString(R.string.please_enter_message), fields.firstInput.error?.toString())
        fields.firstInput.setText("It stops after one song")
        fields.secondButton.performClick()
        AppHarness.idle(2)
        assertTrue(form.isFinishing)
        shadowOf(tickets).receiveResult(request.intent, shadowOf(form).resultCode, null)
        AppHarness.idle(2)
        assertTrue(rows(tickets).containsAll(listOf("The player stops", "Technical")))
    }
}
