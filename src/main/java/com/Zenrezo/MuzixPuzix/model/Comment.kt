/*
 * Gson reads "text" into content; type has no annotation, binds by its own name, and defaults to
 * 0.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("id") val id:Long = 0,
    @SerializedName("author") val author:String = "",
    @SerializedName("text") val content:String = "",
    @SerializedName("date") val date:String = "",
    var type:Int = 0
)
