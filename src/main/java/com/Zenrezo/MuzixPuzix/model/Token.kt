/*
 * Holds an access token and a refresh token with their expiry values, read by Gson from snake_case
 * JSON keys.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class Token(
    val token: String = "",
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("token_expires_in")
    val tokenExpiresIn: Long = 0L,
    @SerializedName("refresh_token_expires_in")
    val refreshTokenExpiresIn: Long = 0L
)
