/*
 * Tests the plans screen, coupons and the payment gateway's return against a fresh server per
 * test. openPlanScreen reaches PlanActivity through the profile's subscribe button on the badge
 * tab and returns its controller, so a test can later deliver the gateway's return with newIntent.
 * After a plan is chosen, enterCoupon opens the coupon card's dialog and submits a code. The
 * purchase test then checks the server's side directly: the gateway page by plain HTTP, the
 * order's status and the user's subscription flag.
 */
package com.Zenrezo.MuzixPuzix.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.databinding.CoordinatorCardBinding
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.Zenrezo.MuzixPuzix.AppHarness
import com.Zenrezo.MuzixPuzix.R
import com.google.android.material.textfield.TextInputEditText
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
import org.robolectric.shadows.ShadowDialog
import server.MuzixServer

/** Plans, coupons and the payment gateway's return against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {
    private lateinit var server: MuzixServer

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() = AppHarness.stop(server)

    /** The plans screen as the profile's subscribe button opens it. */
    private fun openPlans() = openPlanScreen().get()

    /**
     * Returns the controller rather than the activity so newIntent can be called on it.
     */
    private fun openPlanScreen(): org.robolectric.android.controller.ActivityController<PlanActivity> {
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationBadge
        AppHarness.idle(2)
        // buttonFirst on the badge tab is the subscribe button that opens the plans screen.
        AppHarness.tap(main.findViewById(R.id.buttonFirst))
        val plans = Robolectric.buildActivity(PlanActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppHarness.idle(2)
        return plans
    }

    private fun tapPlan(plans: PlanActivity, name: String) {
        AppHarness.tap(AppHarness.row(plans.window.decorView, name))
        AppHarness.idle(1)
    }

    private fun enterCoupon(plans: PlanActivity, code: String) {
        // The first card opens the coupon dialog, whose field and positive button are used below.
        AppHarness.tap((plans.binding as CoordinatorCardBinding).firstCard)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputEditText>(R.id.inputEditText)!!.setText(code)
        AppHarness.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        AppHarness.idle(2)
    }

    @Test
    fun aGuestChoosingAPlanIsSentToLogin() {
        // No sign-in happens here, so choosing a plan sends the guest to the login screen.
        val plans = openPlans()
        assertTrue(AppHarness.texts(plans).containsAll(listOf("Silver, one month", "Gold, three months")))
        tapPlan(plans, "Gold, three months")
        assertEquals(LoginActivity::class.java.name, shadowOf(plans).nextStartedActivity.component?.className)
    }

    @Test
    fun aServerCheckedCouponLowersThePriceBuyingOpensTheUnpaidGatewayAndTheReturnRefreshesTheAccount() {
        val token = AppHarness.signIn("09125550000")
        val screen = openPlanScreen()
        val plans = screen.get()
        tapPlan(plans, "Gold, three months")
        val price = (plans.binding as CoordinatorCardBinding).textView5
        val before = price.text.toString()
        enterCoupon(plans, "NOPE")
        // An unknown code shows the server's "Not found" and leaves the price as it was.
        assertTrue(AppHarness.texts(plans).contains("Not found"))
        assertEquals(before, price.text.toString())
        enterCoupon(plans, "WELCOME10")
        assertEquals(plans.getString(R.string.coupon_applied), (plans.binding as CoordinatorCardBinding).textView.text.toString())
        assertTrue(price.text.toString(), price.text.startsWith("108"))
        // an applied coupon is applied once: its card asks for no other code
        val dialogs = ShadowDialog.getShownDialogs().size
        AppHarness.tap((plans.binding as CoordinatorCardBinding).firstCard)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        AppHarness.tap((plans.binding as CoordinatorCardBinding).button)
        AppHarness.idle(2)
        // If no intent was started, the failure message lists the screen's texts.
        val gateway = shadowOf(plans).nextStartedActivity ?: error(AppHarness.texts(plans).toString())
        assertEquals(Intent.ACTION_VIEW, gateway.action)
        // Buying opens the order's pay page in the browser; this new order has id 2.
        assertTrue(gateway.dataString!!.endsWith("/orders/2/pay"))
        // the stand-in gateway's page says the order is unpaid, and leaves it so
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(gateway.dataString!!).build()).execute().use {
            assertEquals("text/html; charset=utf-8", it.header("Content-Type"))
            assertTrue(it.body!!.string().contains("has not been paid"))
        }
        assertEquals("pending", AppHarness.get("orders", token).getAsJsonArray("orders")[0].asJsonObject.get("status").asString)
        assertFalse(AppHarness.get("user", token).get("has_active_subscription").asBoolean)
        // a return without a payment says so
        screen.newIntent(Intent().putExtra("status", "failed"))
        val failed = ShadowDialog.getLatestDialog()
        assertEquals(listOf("The payment was not completed", "Close"), AppHarness.texts(failed.window!!.decorView))
        AppHarness.tap(failed.findViewById(R.id.close_button))
        // the gateway's return shows its reference, refreshes the account, then the screen closes
        screen.newIntent(Intent().putExtra("status", "success").putExtra("ref", "R-1"))
        val result = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Your payment went through", "Payment reference: R-1", "Close"), AppHarness.texts(result.window!!.decorView))
        // AppHarness.console captures the log while the dialog closes, so the account refresh can
        // be seen as a GET of /user for this number.
        val log = AppHarness.console {
            AppHarness.tap(result.findViewById(R.id.close_button))
            AppHarness.idle(2)
        }
        assertTrue(log, log.contains("GET /user (09125550000)"))
        // Closing the success dialog also finishes the plans screen.
        assertTrue(plans.isFinishing)
    }
}
