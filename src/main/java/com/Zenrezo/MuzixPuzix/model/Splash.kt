package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor, and any property
 * left unset keeps its default. canDownload stays true while the other flags are false.
 * maxUploadFile is 3, chunkItems 6 and chunkAds 8. Strings are empty, nested objects are fresh
 * instances, and voiceAds is an empty list rather than null.
 */
data class Splash constructor(
    @c_2("app_version")
    var appVersion: String = "",

    @c_2("code_version")
    var codeVersion: Int = 0,

    @c_2("force_update")
    var forceUpdate: Boolean = false,

    @c_2("active_update_text")
    var activeUpdateText: Boolean = false,

    @c_2("active_update_text_tile")
    var activeUpdateTextTile: Boolean = false,

    @c_2("link_update")
    var linkUpdate: String = "",

    @c_2("link_update_google_play")
    var linkUpdateGooglePlay: String = "",

    @c_2("sidebar_pakhshmusic_1")
    var sidebarMusic1: Boolean = false,

    @c_2("sidebar_pakhshmusic_2")
    var sidebarMusic2: Boolean = false,

    @c_2("menu_sidebar_adv")
    var menuSidebarAdv: Boolean = false,

    @c_2("can_download")
    var canDownload: Boolean = true,

    @c_2("hide_subscription")
    var hideSubscription: Boolean = false,

    @c_2("update_text")
    var updateText: String = "",

    @c_2("max_upload_file")
    var maxUploadFile: Int = 3,

    @c_2("chunk_items")
    var chunkItems: Int = 6,

    @c_2("chunk_ads")
    var chunkAds: Int = 8,

    @c_2("invite_number")
    var inviteNumber: Int = 0,

    @c_2("invited_product")
    var invitedProduct: String = "",

    @c_2("invited_product_guest")
    var invitedProductGuest: String = "",

    @c_2("product_desc")
    var productDesc: String = "",

    @c_2("update_text_title")
    var updateTextTitle: String = "",

    @c_2("force_update_text")
    var forceUpdateText: String = "",

    @c_2("colors")
    var colors: Colors = Colors(),

    @c_2("site_data")
    var siteData: SiteData = SiteData(),

    @c_2("app_text")
    var appText: AppText = AppText(),

    @c_2("app_images")
    var appImage: AppImage = AppImage(),

    @c_2("notify")
    var notify: Notify = Notify(),

    @c_2("voice_ads")
    var voiceAds: List<VoiceAd> = emptyList()
)
