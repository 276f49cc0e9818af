/*
 * Wraps a single Award that Gson reads from the "coupon" key.
 */
package com.Zenrezo.MuzixPuzix.model

data class AwardAction(
    val coupon: Award
)
