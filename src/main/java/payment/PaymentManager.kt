/*
 * Hands the payment URL to whatever app handles ACTION_VIEW, in a new task because the context
 * need not be an activity. It then tells the registered callback to hide its progress. The
 * callback is held until release() drops it.
 */
package payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import listener.PaymentCallback

/**
 * Opens an order's payment page in the browser. The gateway sends the user back to the plans
 * screen with the result (`status`, `ref`), which refreshes the account there.
 */
class PaymentManager {
    private var callback: PaymentCallback? = null

    fun setCallback(callback: PaymentCallback) {
        this.callback = callback
    }

    fun pay(context: Context, price: Int, planId: String, discount: String, coupon: String?, url: String?) {
        // A null or empty URL opens nothing.
        if (!url.isNullOrEmpty()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // This runs even when no page was opened, so the progress indicator is always hidden.
        callback?.dismissProgress()
    }

    fun release() {
        callback = null
    }
}
