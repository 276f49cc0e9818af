/*
 * Gson maps each snake_case JSON key, such as "top_menu_text", to a camelCase string field. Every
 * parameter has a default, so a no-argument constructor exists and keys absent from the JSON stay
 * empty strings, while an explicit JSON null yields null.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class Colors(
    @SerializedName("authentication")
    var authentication: String? = "",
    @SerializedName("home_page")
    var homePage: String? = "",
    @SerializedName("top_menu")
    var topMenu: String? = "",
    @SerializedName("sidebar")
    var sidebar: String? = "",
    @SerializedName("sidebar_text")
    var sidebarText: String? = "",
    @SerializedName("top_menu_text")
    var topMenuText: String? = "",
    @SerializedName("bottom_menu")
    var bottomMenu: String? = "",
    @SerializedName("bottom_menu_text")
    var bottomMenuText: String? = "",
    @SerializedName("my_account")
    var myAccount: String? = ""
)
