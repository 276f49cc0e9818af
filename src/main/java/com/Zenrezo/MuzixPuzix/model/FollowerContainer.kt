/*
 * Wraps a list of followers, read from the JSON key favorite_terms, together with its pagination.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class FollowerContainer(
    @SerializedName("favorite_terms")
    val data: List<Follower>,
    val pagination: Pagination
)
