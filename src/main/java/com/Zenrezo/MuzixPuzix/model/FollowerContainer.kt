package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * Neither property has a default, so both must be supplied at construction.
 */
data class FollowerContainer(
    @c_2("favorite_terms")
    val data: List<Follower>,
    val pagination: Pagination
)
