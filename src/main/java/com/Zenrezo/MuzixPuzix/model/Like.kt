/*
 * Carries the liked state and the total like count, read from the is_like and like_count keys.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class Like(
	@SerializedName("is_like")
	val isLike: Boolean,
	@SerializedName("like_count")
	val likeCount: Int
)
