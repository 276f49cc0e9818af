/*
 * Holds one featured download entry read by Gson; SerializedName maps three snake_case JSON keys
 * onto camelCase fields.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

/**
 * Only type, title and the two rounding flags are var, so they can be changed after parsing.
 */
data class FeaturedLink(
    val music: String = "",
    val size: String = "",
    @SerializedName("download_link")
    val downloadLink: String = "",
    @SerializedName("download_btn")
    val downloadBtn: String = "",
    @SerializedName("action_btn")
    val actionBtn: String = "",
    var type:Int = 1,
    val price: String = "",

    val capacity: String = "",
    var title: String = "",
    var roundedTop: Boolean = false,
    var roundedBottom: Boolean = false,
    val quality: String = "",
)
