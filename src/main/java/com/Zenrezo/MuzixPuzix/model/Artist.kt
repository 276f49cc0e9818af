/*
 * Describes an artist as Gson reads it from JSON, mapping keys such as "ID", "tax_id" and
 * "thumbnail" onto Kotlin names; Serializable lets the whole object be stored or passed on.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Artist(
    @SerializedName("ID")
    val id: Int = 0,
    @SerializedName("tax_id")
    val artistId: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("total_views")
    val views: Long = 0,
    @SerializedName("user_has_follow")
    var userHasFollow: Boolean = false,
    @SerializedName("cat_views")
    var catViews: Int = 0,
    @SerializedName("followers_count")
    var followersCount: Long = 0,
    @SerializedName("tax_post_count")
    val postCount: Long = 0,
    @SerializedName("thumbnail")
    val image: String = "",
    @SerializedName("insta")
    val instagram: String? = "",
    @SerializedName("telegram")
    val telegram: String? = "",
    val tik: Boolean = false,
    var type: Int = 0
) : Serializable
