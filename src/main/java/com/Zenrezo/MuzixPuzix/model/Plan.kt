/*
 * Models a purchasable plan; its snake_case price, description and sku JSON keys map onto
 * camelCase properties.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

/**
 * checked and salePrice are vars, so they can change after decoding.
 */
data class Plan(
    val id: Int = 0,
    val name: String = "",
    var checked: Boolean = false,
    @SerializedName("sale_price")
    var salePrice: Int = 0,
    @SerializedName("regular_price")
    val regularPrice: Int = 0,
    @SerializedName("short_description")
    val shortDescription: String = "",
    @SerializedName("sku")
    val sku: String = "",
    val description: String = ""
)
