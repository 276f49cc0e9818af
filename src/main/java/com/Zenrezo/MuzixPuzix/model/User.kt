package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * mobile is tagged with the c_2 key "username", while username is tagged "display_name".
 */
data class User(
    @c_2("display_name")
    var username: String = "",
    @c_2("first_name")
    var firstName: String = "",
    @c_2("last_name")
    var lastName: String = "",
    var email: String = "",
    @c_2("username")
    var mobile: String = "",
    var deactive: Boolean = false,
    @c_2("code_user")
    var userCode: String = "",
    @c_2("invite_count")
    var inviteCount: Int = 0
)
