package com.Zenrezo.MuzixPuzix.model

import R4.c_2
import java.util.Date

/**
 * token and subscriptionDate may be null; data defaults to a fresh empty User.
 */
data class UserAction(
    var token: Token? = null,
    val data: User = User(),
    @c_2("has_active_subscription")
    var hasSubscription: Boolean = false,
    @c_2("subscription_days")
    var subscriptionDays: Int = 0,
    @c_2("last_subscription_end_date")
    var subscriptionDate: Date? = null
)
