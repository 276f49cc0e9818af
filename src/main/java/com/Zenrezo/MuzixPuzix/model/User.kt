package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

/**
 * mobile is tagged with the SerializedName key "username", while username is tagged "display_name".
 */
data class User(
    @SerializedName("display_name")
    var username: String = "",
    @SerializedName("first_name")
    var firstName: String = "",
    @SerializedName("last_name")
    var lastName: String = "",
    var email: String = "",
    @SerializedName("username")
    var mobile: String = "",
    var deactive: Boolean = false,
    @SerializedName("code_user")
    var userCode: String = "",
    @SerializedName("invite_count")
    var inviteCount: Int = 0
)
