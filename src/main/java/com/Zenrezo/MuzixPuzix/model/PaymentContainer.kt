/*
 * Pairs a page of payments, read from the JSON "orders" key, with pagination.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class PaymentContainer(
    @SerializedName("orders")
    val data: List<Payment>,
    val pagination: Pagination
)
