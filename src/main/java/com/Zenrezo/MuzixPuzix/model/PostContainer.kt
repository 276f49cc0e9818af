/*
 * Holds a page of posts, with data read from either a "posts" or a "favorites" JSON key.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class PostContainer(
    @SerializedName(value = "posts", alternate = ["favorites"])
    val data: List<PostItem>,
    val artist: Artist? = null,
    val pagination: Pagination
)
