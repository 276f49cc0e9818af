/*
 * Describes a coupon with its code, amount, discount type, expiry, allowed products and usage
 * counts, read by Gson from snake_case keys.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * dateExpires defaults to the moment the object is built, and usageLimit and userUsageCount start
 * at zero.
 */
data class Award (
        val code: String = "",
        val amount: Int = 0,

        @SerializedName("discount_type")
        val discountType: String = "",

        @SerializedName("date_expires")
        val dateExpires: Date? = Date(),

        @SerializedName("usage_count")
        val usageCount: Int = 0,

        @SerializedName("usage_limit")
        val usageLimit: Int = 0,

        @SerializedName("user_usage_count")
        val userUsageCount: Int = 0,

        val products: List<String>? = emptyList(),
        val type: Int = 0
): Serializable
