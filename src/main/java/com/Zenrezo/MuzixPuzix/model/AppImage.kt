/*
 * Holds the app's image strings, each read by Gson from the JSON key named in its @SerializedName.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

/**
 * All six fields are nullable and start as empty strings, so a key missing from the JSON stays
 * empty.
 */
data class AppImage(
    @SerializedName("side_menu")
    var sideMenu: String? = "",
    @SerializedName("authentication")
    var authentication: String? = "",
    @SerializedName("product_image")
    var productImage: String? = "",
    @SerializedName("ticket_image")
    var ticketImage: String? = "",
    @SerializedName("subscription_image")
    var subscriptionImage: String? = "",
    @SerializedName("support_image")
    var supportImage: String? = ""
)
