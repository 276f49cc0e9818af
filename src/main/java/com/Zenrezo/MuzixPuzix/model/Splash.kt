/*
 * Models a configuration payload read from JSON, where each @SerializedName string, not the Kotlin
 * property name, is the JSON key, so renaming a property keeps parsing working but editing a key
 * string does not. Nested objects (colors, site data, texts, images, notify) and the voice ad list
 * are their own model types embedded here.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson calls before filling fields from the JSON. A key absent from the JSON therefore keeps its
 * default: a reply without can_download still yields canDownload = true, and one without
 * chunk_items yields chunkItems = 6. All properties are var, so the object stays mutable after
 * parsing.
 */
data class Splash constructor(
    @SerializedName("app_version")
    var appVersion: String = "",

    @SerializedName("code_version")
    var codeVersion: Int = 0,

    @SerializedName("force_update")
    var forceUpdate: Boolean = false,

    @SerializedName("active_update_text")
    var activeUpdateText: Boolean = false,

    @SerializedName("active_update_text_tile")
    var activeUpdateTextTile: Boolean = false,

    @SerializedName("link_update")
    var linkUpdate: String = "",

    @SerializedName("link_update_google_play")
    var linkUpdateGooglePlay: String = "",

    @SerializedName("sidebar_pakhshmusic_1")
    var sidebarMusic1: Boolean = false,

    @SerializedName("sidebar_pakhshmusic_2")
    var sidebarMusic2: Boolean = false,

    @SerializedName("menu_sidebar_adv")
    var menuSidebarAdv: Boolean = false,

    @SerializedName("can_download")
    var canDownload: Boolean = true,

    @SerializedName("hide_subscription")
    var hideSubscription: Boolean = false,

    @SerializedName("update_text")
    var updateText: String = "",

    @SerializedName("max_upload_file")
    var maxUploadFile: Int = 3,

    @SerializedName("chunk_items")
    var chunkItems: Int = 6,

    @SerializedName("chunk_ads")
    var chunkAds: Int = 8,

    @SerializedName("invite_number")
    var inviteNumber: Int = 0,

    @SerializedName("invited_product")
    var invitedProduct: String = "",

    @SerializedName("invited_product_guest")
    var invitedProductGuest: String = "",

    @SerializedName("product_desc")
    var productDesc: String = "",

    @SerializedName("update_text_title")
    var updateTextTitle: String = "",

    @SerializedName("force_update_text")
    var forceUpdateText: String = "",

    @SerializedName("colors")
    var colors: Colors = Colors(),

    @SerializedName("site_data")
    var siteData: SiteData = SiteData(),

    @SerializedName("app_text")
    var appText: AppText = AppText(),

    @SerializedName("app_images")
    var appImage: AppImage = AppImage(),

    @SerializedName("notify")
    var notify: Notify = Notify(),

    @SerializedName("voice_ads")
    var voiceAds: List<VoiceAd> = emptyList()
)
