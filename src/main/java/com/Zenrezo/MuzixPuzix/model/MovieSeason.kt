/*
 * A season section, titled from section_title, that groups its episodes; both fields default to
 * empty.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class MovieSeason(
    @SerializedName("section_title")
    val sectionTitle: String ="" ,
    val episodes: List<MovieEpisode> = emptyList()
)
