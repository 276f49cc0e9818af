/*
 * Tests the support-ticket screens end to end against a seeded MuzixServer: the list opened from
 * the profile, a ticket's detail with its replies, and the form that creates a ticket or a reply.
 * Activities are never launched for real. Each step reads the intent the previous screen started
 * through shadowOf, builds the next activity from it, and hands any result back with
 * receiveResult, so calls must follow the screens' own order. The seed's max_upload_file is set to
 * 2, and the reply test depends on that when it expects the image button to hide after two images.
 */
package com.Zenrezo.MuzixPuzix.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AutoCompleteFormBinding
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

/** Support tickets of the seeded user against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {
    private lateinit var server: MuzixServer

    @Before
    fun setUp() {
        server = AppHarness.startServer { seed -> seed.getAsJsonObject("splash").addProperty("max_upload_file", 2) }
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    /** The ticket list as the profile's tickets card opens it, while the backend is up or down. */
    private fun openTickets(serverUp: Boolean = true): TicketActivity {
        // Signs in first, because the tickets card sits in the signed-in user's profile, which the
        // navigationBadge tab shows.
        AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationBadge
        AppHarness.idle(2)
        // Stopped after the profile has loaded, so only the tickets request fails.
        if (!serverUp) server.stop()
        AppHarness.tap(main.findViewById(R.id.cardFour))
        // Building TicketActivity from the card's intent gives it whatever extras the profile put
        // in.
        val tickets = Robolectric.buildActivity(TicketActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppHarness.idle(2)
        return tickets
    }

    /** Opens the form for the intent the screen launched, fills it, sends it and hands the result back. */
    private fun send(from: Activity, fill: (AutoCompleteFormBinding) -> Unit) {
        // Reads and consumes the pending startActivityForResult, so the caller must have tapped a
        // button that launches the form just before.
        val request = shadowOf(from).nextStartedActivityForResult
        val form = Robolectric.buildActivity(NewTicketActivity::class.java, request.intent).setup().get()
        AppHarness.idle(2)
        fill(form.binding as AutoCompleteFormBinding)
        AppHarness.tap((form.binding as AutoCompleteFormBinding).secondButton)
        // Idles at most ten times and stops early once the send has finished the form.
        repeat(10) { if (!form.isFinishing) AppHarness.idle(1) }
        // Only a finished form passes its result code back; if sending failed, the screen receives
        // nothing.
        if (form.isFinishing) shadowOf(from).receiveResult(request.intent, shadowOf(form).resultCode, null)
        AppHarness.idle(2)
    }

    /** The texts of every row of the screen's list, scrolled into view. */
    private fun rows(screen: Activity): List<String> {
        // single() fails unless the screen holds exactly one RecyclerView.
        val list = AppHarness.views(screen.window.decorView).filterIsInstance<RecyclerView>().single()
        // Each position is scrolled into view before it is read, because a RecyclerView binds only
        // visible rows and findViewHolderForAdapterPosition returns null for the rest.
        return (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            AppHarness.idle(1)
            AppHarness.texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
        }
    }

    @Test
    fun aFailedLoadOffersRetryWhichLoadsTheTickets() {
        // The port is read before the server stops, so it can restart on the same port the app
        // points at.
        val port = java.net.URI(System.getProperty("muzix.api.url")).port
        val tickets = openTickets(serverUp = false)
        val retry = tickets.findViewById<View>(R.id.retryButton)
        assertTrue(retry.isShown)
        // Restarted before the tap, so the retry reaches a live server.
        server.start(port)
        AppHarness.tap(retry)
        AppHarness.idle(2)
        assertTrue(AppHarness.texts(tickets).contains("My payment"))
    }

    @Test
    fun aTicketShowsItsRepliesByDateAndItsStatusAndTheReplyFormAddsOne() {
        val tickets = openTickets()
        assertTrue(AppHarness.texts(tickets).containsAll(listOf("My payment", "Payments", "Answered")))
        AppHarness.tap(AppHarness.row(tickets.window.decorView, "My payment"))
        val ticket = Robolectric.buildActivity(ShowTicketActivity::class.java, shadowOf(tickets).nextStartedActivity).setup().get()
        AppHarness.idle(2)
        val status = (ticket.binding as app.databinding.CardDetailsBinding).statusText
        assertEquals("Answered", status.text.toString())
        // Kept so the test can check later that a status change also changes the colour.
        val answered = status.currentTextColor
        // Compares only the two seeded messages, in date order; all other row texts are filtered
        // out.
        assertEquals(listOf("I paid but the plan is not active", "Your plan is active now"),
            rows(ticket).filter { it.startsWith("I paid") || it.startsWith("Your plan") })
        // The edit fab launches the reply form for result, which send() then picks up.
        AppHarness.tap(ticket.findViewById<View>(R.id.edit_fab))
        // The captured output is searched below for the server's POST /uploads lines.
        val uploads = AppHarness.console {
            send(ticket) { form ->
                // a reply has no department, and its message box is shown
                assertTrue(!form.firstInputLayout.isShown && form.firstInput.isShown)
                form.firstInput.setText("Thank you")
                // images picked from the gallery go up with the reply, as many as the server allows (2)
                val screen = form.root.context as Activity
                // the sizes show in a locale whose decimal separator is a comma too
                val locale = java.util.Locale.getDefault()
                // The previous default is restored right after the picks, so later code runs under
                // the original locale.
                java.util.Locale.setDefault(java.util.Locale.GERMANY)
                for (name in listOf("receipt.png", "bank.png")) {
                    val image = java.io.File(ticket.cacheDir, name)
                    // Writes a real 64 by 64 PNG into the ticket's cache dir, so the form reads
                    // and uploads actual image bytes.
                    image.outputStream().use { android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
                    // Each tap starts the image picker for result, and the next line answers it as
                    // a gallery would, with the file's Uri.
                    AppHarness.tap(form.firstButton)
                    shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(image)))
                }
                java.util.Locale.setDefault(locale)
                assertTrue(AppHarness.texts(form.linearLayout).containsAll(listOf("receipt.png", "bank.png")))
                // With two images, the server's max_upload_file of 2, the add button is hidden.
                assertFalse(form.firstButton.isShown)
            }
        }
        // each image went up once, and the reply carries both
        assertEquals(2, Regex("POST /uploads").findAll(uploads).count())
        // Sending a reply moves the ticket's status back to Pending.
        assertEquals("Pending", status.text.toString())
        assertTrue(status.currentTextColor != answered)
        assertTrue(rows(ticket).contains("Thank you"))
        // Attachment links are the texts that contain /files/. Two distinct ones mean each image
        // kept its own URL.
        val files = AppHarness.texts(ticket).filter { it.contains("/files/") }
        assertEquals(2, files.distinct().size)
        // an uploaded attachment is a button that downloads it: the server serves the image itself
        AppHarness.tap(AppHarness.tappable(ticket.window.decorView, files.first()))
        assertEquals(listOf(files.first()), AppHarness.downloads(ticket))
        // Fetched with a plain OkHttpClient outside the app, so this checks what the server serves
        // at that URL: an image content type and bytes that ImageIO can decode.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(files.first()).build()).execute().use {
            assertTrue(it.header("Content-Type")!!.startsWith("image/"))
            assertTrue(javax.imageio.ImageIO.read(it.body!!.byteStream()) != null)
        }
    }

    @Test
    fun aLongTicketShowsEachReplysOwnAttachmentsAsItScrolls() {
        // This test needs a longer seed, so it replaces the server started in setUp.
        AppHarness.stop(server)
        server = AppHarness.startServer { seed ->
            val replies = seed.getAsJsonArray("tickets")[0].asJsonObject.getAsJsonArray("replies")
            // Fourteen copies of the first reply, with IDs 2 to 15 and their own content, make the
            // list long enough for rows to be recycled.
            for (n in 2..15) replies.add(replies[0].deepCopy().asJsonObject.apply { addProperty("ID", n); addProperty("content", "Reply $n") })
            // Only replies 0 and 14 carry a file. A recycled row that kept a stale file would add
            // an extra .png to the list compared below.
            for (n in listOf(0, 14)) replies[n].asJsonObject.add("ath_file", com.google.gson.JsonParser.parseString("[\"files/reply-$n.png\"]"))
        }
        val tickets = openTickets()
        AppHarness.tap(AppHarness.row(tickets.window.decorView, "My payment"))
        val ticket = Robolectric.buildActivity(ShowTicketActivity::class.java, shadowOf(tickets).nextStartedActivity).setup().get()
        AppHarness.idle(2)
        // rows that the list reuses show only their own reply's files
        assertEquals(listOf("reply-0.png", "reply-14.png"), rows(ticket).filter { it.endsWith(".png") }.map { it.substringAfterLast('/') }.sorted())
    }

    @Test
    fun aNewTicketNeedsADepartmentATitleAndAMessageAndJoinsTheList() {
        val tickets = openTickets()
        AppHarness.tap(tickets.findViewById(R.id.fab_action))
        val request = shadowOf(tickets).nextStartedActivityForResult
        val form = Robolectric.buildActivity(NewTicketActivity::class.java, request.intent).setup().get()
        AppHarness.idle(2)
        val fields = form.binding as AutoCompleteFormBinding
        // Sending an empty form stops at the first missing field, the department; each later tap
        // reports the next one.
        AppHarness.tap(fields.secondButton)
        assertEquals(form.getString(R.string.please_choose_department), fields.dropdown.error)
        // a tap on the department field opens its list; a tap there picks the second department
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            // A down and an up at the field's centre, with the same timestamps, make a tap that
            // opens the dropdown's popup.
            fields.dropdown.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, fields.dropdown.width / 2f, fields.dropdown.height / 2f, 0))
        }
        assertTrue(fields.dropdown.isPopupShowing)
        // The popup's list is found through the latest popup window recorded by the application's
        // shadow.
        val list = AppHarness.views(shadowOf(form.application).latestPopupWindow.contentView).filterIsInstance<android.widget.ListView>().single()
        AppHarness.idle(1)
        val second = list.getChildAt(1)
        // Checks that the row is laid out and visible before clicking it.
        assertTrue(second.isShown && second.height > 0)
        // Position 1 is the second department, named Technical in the seed.
        list.performItemClick(second, 1, 1)
        assertEquals("Technical", fields.dropdown.text.toString())
        AppHarness.tap(fields.secondButton)
        assertEquals(form.getString(R.string.please_enter_title), fields.secondInput.error?.toString())
        fields.secondInput.setText("The player stops")
        AppHarness.tap(fields.secondButton)
        assertEquals(form.getString(R.string.please_enter_message), fields.firstInput.error?.toString())
        fields.firstInput.setText("It stops after one song")
        AppHarness.tap(fields.secondButton)
        AppHarness.idle(2)
        assertTrue(form.isFinishing)
        // The form has finished, so its result goes back to the list, which then shows the new
        // ticket.
        shadowOf(tickets).receiveResult(request.intent, shadowOf(form).resultCode, null)
        AppHarness.idle(2)
        assertTrue(rows(tickets).containsAll(listOf("The player stops", "Technical")))
    }
}
