/*
 * Carries two non-null strings read by Gson from the "name" and "update_title" keys.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class AppText(
        @SerializedName("name")
        var name: String = "",
        @SerializedName("update_title")
        var updateTitle: String = ""
)
