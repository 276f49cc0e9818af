package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * Every field has a default, so a Token can be built with no arguments.
 */
data class Token(
    val token: String = "",
    @c_2("refresh_token")
    val refreshToken: String = "",
    @c_2("token_expires_in")
    val tokenExpiresIn: Long = 0L,
    @c_2("refresh_token_expires_in")
    val refreshTokenExpiresIn: Long = 0L
)
