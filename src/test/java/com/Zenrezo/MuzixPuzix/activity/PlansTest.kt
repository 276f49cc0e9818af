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

    private fun openPlanScreen(): org.robolectric.android.controller.ActivityController<PlanActivity> {
        val main = AppHarness.startMain().get()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationBadge
        AppHarness.idle(2)
        main.findViewById<View>(R.id.buttonFirst).performClick()
        val plans = Robolectric.buildActivity(PlanActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppHarness.idle(2)
        return plans
    }

    private fun tapPlan(plans: PlanActivity, name: String) {
        AppHarness.row(plans.window.decorView, name).performClick()
        AppHarness.idle(1)
    }

    private fun enterCoupon(plans: PlanActivity, code: String) {
        (plans.binding as CoordinatorCardBinding).firstCard.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputEditText>(R.id.inputEditText)!!.setText(code)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.idle(2)
    }

    @Test
    fun aGuestChoosingAPlanIsSentToLogin() {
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
        assertTrue(AppHarness.texts(plans).contains("Not found"))
        assertEquals(before, price.text.toString())
        enterCoupon(plans, "WELCOME10")
        assertEquals(plans.getString(R.string.coupon_applied), (plans.binding as CoordinatorCardBinding).textView.text.toString())
        assertTrue(price.text.toString(), price.text.startsWith("108"))
        (plans.binding as CoordinatorCardBinding).button.performClick()
        AppHarness.idle(2)
        val gateway = shadowOf(plans).nextStartedActivity ?: error(AppHarness.texts(plans).toString())
        assertEquals(Intent.ACTION_VIEW, gateway.action)
        assertTrue(gateway.dataString!!.endsWith("/orders/2/pay"))
        // the stand-in gateway leaves the order unpaid
        assertEquals("pending", AppHarness.get("orders", token).getAsJsonArray("orders")[0].asJsonObject.get("status").asString)
        assertFalse(AppHarness.get("user", token).get("has_active_subscription").asBoolean)
        // the gateway's return refreshes the account, then the screen closes
        screen.newIntent(Intent().putExtra("status", "success").putExtra("ref", "R-1"))
        val result = ShadowDialog.getLatestDialog()
        val log = AppHarness.console {
            result.findViewById<View>(R.id.close_button).performClick()
            AppHarness.idle(2)
        }
        assertTrue(log, log.contains("GET /user (09125550000)"))
        assertTrue(plans.isFinishing)
    }
}
