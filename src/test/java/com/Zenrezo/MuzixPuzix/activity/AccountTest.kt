/*
 * Drives the sign-in and account screens against a fresh backend for each test, started in setUp
 * and stopped in tearDown. Login and verification are built from the intents the previous screen
 * started, and SMS codes are read from the backend's console. The profile tests sign in through
 * the backend first, then start the main screen and open its badge tab, whose account cards lead
 * to other screens.
 */
package com.Zenrezo.MuzixPuzix.activity

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import app.common.Preferences
import app.databinding.SettingsFormBinding
import app.databinding.ToolbarPinBinding
import com.Zenrezo.MuzixPuzix.AppHarness
import com.Zenrezo.MuzixPuzix.R
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.MuzixServer
import java.time.Duration

/** Login, verification and the account screens against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A var because one test replaces it with a backend seeded differently.
     */
    private lateinit var server: MuzixServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    /** The login screen as the main screen's favourites item opens it for a guest. */
    private fun openLogin(main: MainActivity): LoginActivity {
        // For a guest, the favourites item starts the login screen, whose intent is replayed into
        // a new activity.
        shadowOf(main).clickMenuItem(R.id.fav)
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun loginChecksTheNumberAndInviteCodeAndOpensVerificationWithTheCodeTheServerSent() {
        val login = openLogin(AppHarness.startMain().get())
        val form = login.binding as SettingsFormBinding
        // An empty number gives the please-enter-mobile error.
        AppHarness.tap(form.button)
        assertEquals(login.getString(R.string.please_enter_mobile), form.secondInput.error)
        // Ten digits without the leading zero are rejected; the eleven-digit form below is
        // accepted.
        form.secondInput.setText("9121234567")
        AppHarness.tap(form.button)
        assertEquals(login.getString(R.string.please_enter_valid_mobile), form.secondInput.error)
        form.secondInput.setText("09121234567")
        // The switch turns on the invite code, which then may not be empty. It is switched off
        // again before sending.
        AppHarness.tap(form.switchView)
        AppHarness.tap(form.button)
        assertEquals(login.getString(R.string.please_enter_invite_code), form.firstInput.error)
        AppHarness.tap(form.switchView)
        // the privacy words in the terms line open the site's privacy page
        val terms = form.secondText.text as Spanned
        terms.getSpans(0, terms.length, ClickableSpan::class.java).single().onClick(form.secondText)
        assertTrue(shadowOf(login).nextStartedActivity.dataString!!.endsWith("/privacy-policy"))
        // Captures the code the backend prints while the form is sent.
        val code = AppHarness.smsCode {
            AppHarness.tap(form.button)
            AppHarness.idle(2)
        }
        val verification = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(VerificationActivity::class.java.name, verification.component?.className)
        assertEquals("09121234567", verification.getStringExtra("mobile"))
        // The verification screen is told how many digits to expect.
        assertEquals(code.length, verification.getIntExtra("length", 0))
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndTheSmsCodeSignsInAndReturnsToTheApp() {
        val main = AppHarness.startMain().get()
        val login = openLogin(main)
        val form = login.binding as SettingsFormBinding
        form.secondInput.setText("09121234567")
        val code = AppHarness.smsCode {
            AppHarness.tap(form.button)
            AppHarness.idle(2)
        }
        val request = shadowOf(login).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(VerificationActivity::class.java, request.intent).setup()
        val pin = screen.get().binding as ToolbarPinBinding
        // a partial code is refused with the number of digits the code has, and nothing is sent
        pin.pinView.setValue("123")
        val partial = AppHarness.console {
            AppHarness.tap(pin.confirmButton)
            AppHarness.idle(1)
        }
        // The console would show auth/verify if a request went out, and it is printed as the
        // failure message.
        assertFalse(partial, partial.contains("auth/verify"))
        assertTrue(AppHarness.texts(screen.get()).contains("The code must have 5 digits"))
        // Picks a five-digit code that differs from the real one.
        pin.pinView.setValue(if (code == "99999") "11111" else "99999")
        AppHarness.tap(pin.confirmButton)
        AppHarness.idle(2)
        assertEquals("The code is wrong", ShadowToast.getTextOfLatestToast())
        // the resend button waits for its timer, then asks the server for a new code
        assertFalse(pin.cancelButton.isEnabled)
        // Moves the main looper on two minutes so that the resend timer ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertTrue(pin.cancelButton.isEnabled)
        val again = AppHarness.smsCode {
            AppHarness.tap(pin.cancelButton)
            AppHarness.idle(2)
        }
        // SMS Retriever hands the message to the screen, which fills the code and submits it
        val sms = Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status(CommonStatusCodes.SUCCESS))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Muzix\nYour code: $again")
        // Carries the same action and extras the SMS Retriever API broadcasts. The screen's
        // receiver takes the new code from the message text.
        screen.get().sendBroadcast(sms)
        AppHarness.idle(2)
        // The screen finishes with RESULT_OK once the code is accepted.
        assertTrue(screen.get().isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        // Delivers that result to the login screen by hand, because the two activities were built
        // separately.
        shadowOf(login).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        assertTrue(login.isFinishing)
        val saved = Preferences(RuntimeEnvironment.getApplication()).getString(Preferences.Keys.user())
        // The saved session is the account the backend returned for this number.
        assertTrue(saved, saved!!.contains("\"code_user\":\"M1002\""))
        // from now on the app's requests carry the session
        val log = AppHarness.console {
            // Switching tabs makes the app send requests, and the backend logs the caller's mobile
            // number in parentheses.
            main.binding.bottomNavigation.selectedItemId = R.id.navigationBadge
            AppHarness.idle(2)
        }
        assertTrue(log, log.contains("(09121234567)"))
    }

    /** Clicks the view and names the screen it opened: a started activity or the navigation destination. */
    private fun opened(main: MainActivity, id: Int): Any? {
        // Found before the tap, so a navigation change can be undone afterwards.
        val nav = androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment)
        AppHarness.tap(main.findViewById(id))
        AppHarness.idle(1)
        // The playlists card must also show its list before the screen is left.
        if (id == R.id.cardSix) assertTrue(AppHarness.texts(main).contains("Morning mix"))
        val started = shadowOf(main).nextStartedActivity?.component?.className
        // A started activity is named by its simple class name.
        if (started != null) return started.substringAfterLast('.')
        val destination = nav.currentDestination?.id
        // Otherwise the destination's resource name is returned and the destination is popped, so
        // the next card starts from the profile again.
        nav.popBackStack()
        AppHarness.idle(1)
        return main.resources.getResourceEntryName(destination!!)
    }

    @Test
    fun aGuestsProfileOffersSignUpAndAUsersShowsTheAccountItsCardsAndLogout() {
        // The backend from setUp is stopped and replaced by one whose first user has 40 days of
        // plan left.
        AppHarness.stop(server)
        server = AppHarness.startServer { seed -> AppHarness.subscribe(seed, days = 40) }
        // Signing in before startMain means the main screen reads a saved session.
        AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationBadge
        AppHarness.idle(2)
        // the account, the subscription with its days and end, the recent favourite and the answered ticket's badge
        assertTrue(AppHarness.texts(main).toString(), AppHarness.texts(main).containsAll(listOf("Sara Test", "09120000001", "M1001", "Manage", "Edit profile",
            "Your subscription is on", "City Nights - Reza Karimi")))
        // Only the day count is fixed; the wording of the end date is left open.
        assertTrue(AppHarness.texts(main).toString(), AppHarness.texts(main).any { it.matches(Regex("40 days left: it ends on \\d+ .+")) })
        // Gives null if the badge is hidden, so this also checks that it shows.
        assertEquals("1", main.findViewById<android.widget.TextView>(R.id.btnTicketCount).takeIf { it.isShown }?.text)
        val cards = listOf(R.id.buttonFirst, R.id.cardInvite, R.id.cardPayment, R.id.cardDiscount, R.id.cardSix, R.id.cardFour, R.id.cardNine, R.id.tvAccount)
        // Each card is tapped in order and mapped to what it opened.
        assertEquals(listOf("PlanActivity", "invite_dest", "payments_dest", "discount_dest", "playlists_dest", "TicketActivity", "SupportActivity", "EditProfileActivity"),
            cards.map { opened(main, it) })
        AppHarness.tap(main.findViewById(R.id.cardOne))
        // cardOne asks for confirmation, and the positive button logs out.
        AppHarness.tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        AppHarness.idle(1)
        // Logging out removes the saved session.
        assertEquals(null, Preferences(RuntimeEnvironment.getApplication()).getString(Preferences.Keys.user()))
        assertTrue(AppHarness.texts(main).containsAll(listOf("Sign up", "Log in to go on")))
        // For a guest, the profile offers sign-up, and its card opens login.
        assertEquals("LoginActivity", opened(main, R.id.cardTwo))
    }

    @Test
    fun editProfileChecksTheFieldsAndSavesThemOnTheServerAndLocally() {
        // Uses the default seed; the returned token is used below to read the account back from
        // the backend.
        val token = AppHarness.signIn("09120000001")
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationBadge
        AppHarness.idle(2)
        AppHarness.tap(main.findViewById<android.view.View>(R.id.tvAccount))
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val form = edit.binding as app.databinding.FormInputBinding
        // The mobile field is filled from the session.
        assertEquals("09120000001", form.fourthInput.text.toString())
        form.secondInput.setText("")
        // Each tap checks one rule: first name, then last name, then a well-formed email.
        AppHarness.tap(form.button)
        assertEquals(edit.getString(R.string.required_name), form.secondInput.error)
        form.secondInput.setText("Mina")
        form.thirdInput.setText("")
        AppHarness.tap(form.button)
        assertEquals(edit.getString(R.string.required_last_name), form.thirdInput.error)
        form.thirdInput.setText("Karimi")
        form.firstInput.setText("mina@")
        AppHarness.tap(form.button)
        assertEquals(edit.getString(R.string.invalid_email), form.firstInput.error)
        form.firstInput.setText("mina@example.com")
        AppHarness.tap(form.button)
        AppHarness.idle(2)
        assertTrue(edit.isFinishing)
        assertEquals("Your profile was saved", ShadowToast.getTextOfLatestToast())
        // Read back from the backend with the user's token, so the change reached the server.
        val saved = AppHarness.get("user", token).getAsJsonObject("data")
        assertEquals(listOf("Mina", "Karimi", "mina@example.com"), listOf("first_name", "last_name", "email").map { saved.get(it).asString })
        // The stored session was updated too.
        assertTrue(Preferences(RuntimeEnvironment.getApplication()).getString(Preferences.Keys.user())!!.contains("\"first_name\":\"Mina\""))
    }
}
