/*
 * Pairs one page of artists, read from the "posts" key, with its pagination.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class ArtistContainer(
        @SerializedName("posts")
        val data: List<Artist>,
        val pagination: Pagination
)
