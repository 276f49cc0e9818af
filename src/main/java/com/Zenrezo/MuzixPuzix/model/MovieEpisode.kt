/*
 * One episode title with the list of FeaturedLink entries given as its qualities.
 */
package com.Zenrezo.MuzixPuzix.model

data class MovieEpisode(
    val title: String ="",
    val qualities: List<FeaturedLink>
)
