package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * Every field has a default, so a no-argument instance can be built. Only email is nullable and
 * may hold null.
 */
data class SiteData(
    @field:c_2("site_ir")
    var siteIr: String = "",

    @field:c_2("site_com")
    var siteCom: String = "",

    @field:c_2("telegram")
    var telegram: String = "",

    @field:c_2("instagram")
    var instagram: String = "",

    @field:c_2("rules")
    var rules: String = "",

    @field:c_2("email")
    var email: String? = "",

    @field:c_2("publish_music")
    var publishMusic: String = "",

    @field:c_2("advertise")
    var advertise: String = "",

    @field:c_2("site_api")
    var siteApi: String = "",

    @field:c_2("video_invite")
    var videoInvite: String = ""
)
