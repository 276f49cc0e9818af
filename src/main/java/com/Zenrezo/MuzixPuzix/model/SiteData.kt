/*
 * Holds the site's addresses and text values, which Gson fills from the snake_case JSON keys named
 * in the field-level SerializedName annotations.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and any key
 * missing from the JSON keeps its empty-string default.
 */
data class SiteData(
    @field:SerializedName("site_ir")
    var siteIr: String = "",

    @field:SerializedName("site_com")
    var siteCom: String = "",

    @field:SerializedName("telegram")
    var telegram: String = "",

    @field:SerializedName("instagram")
    var instagram: String = "",

    @field:SerializedName("rules")
    var rules: String = "",

    @field:SerializedName("email")
    var email: String? = "",

    @field:SerializedName("publish_music")
    var publishMusic: String = "",

    @field:SerializedName("advertise")
    var advertise: String = "",

    @field:SerializedName("site_api")
    var siteApi: String = "",

    @field:SerializedName("video_invite")
    var videoInvite: String = ""
)
