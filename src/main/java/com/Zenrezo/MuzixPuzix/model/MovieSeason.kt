package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * episodes defaults to an empty list, so a season may contain none.
 */
data class MovieSeason(
    @c_2("section_title")
    val sectionTitle: String ="" ,
    val episodes: List<MovieEpisode> = emptyList()
)
