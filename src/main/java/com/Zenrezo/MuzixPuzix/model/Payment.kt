/*
 * Models one decoded order; @SerializedName maps snake_case JSON keys onto camelCase properties,
 * and every property has a default.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only type is a var, so callers may set it after decoding.
 */
data class Payment(
        val id: Int = 0,
        @SerializedName("order_number")
        val orderNumber: Int = 0,
        @SerializedName("date_created")
        val dateCreated: Date = Date(),
        @SerializedName("transaction_id")
        val transactionId: String? = "",
        @SerializedName("line_items")
        val lineItems: List<LineItems> = emptyList(),
        val total: Int = 0,
        val status: String = "",
        var type: Int = 0
)
