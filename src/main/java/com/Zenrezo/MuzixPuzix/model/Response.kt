/*
 * Generic envelope around a payload T; error, status and message default to false, 200 and empty,
 * and data to null.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class Response<T>(
    @SerializedName("error")
    var error: Boolean = false,
    @SerializedName("status")
    var statusCode: Int = 200,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: T? = null
)
