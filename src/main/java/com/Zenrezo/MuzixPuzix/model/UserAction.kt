/*
 * Bundles a user's profile, an optional token and subscription status into one object that Gson
 * fills from snake_case JSON keys.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserAction(
    var token: Token? = null,
    val data: User = User(),
    @SerializedName("has_active_subscription")
    var hasSubscription: Boolean = false,
    @SerializedName("subscription_days")
    var subscriptionDays: Int = 0,
    @SerializedName("last_subscription_end_date")
    var subscriptionDate: Date? = null
)
