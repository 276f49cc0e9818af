/*
 * Pairs a page of playlists, read from the JSON "terms" key, with pagination.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class PlaylistContainer(
    @SerializedName("terms")
    val data: List<Playlist>,
    val pagination: Pagination
)
