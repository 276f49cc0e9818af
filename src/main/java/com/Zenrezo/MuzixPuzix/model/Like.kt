package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * Neither field has a default, so both values must always be provided.
 */
data class Like(
	@c_2("is_like")
	val isLike: Boolean,
	@c_2("like_count")
	val likeCount: Int
)
