/*
 * Serializes to JSON under "post_id" and "content" keys for one comment.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class CommentRequest(
    @SerializedName("post_id") val postId:Long,
    @SerializedName("content") val content:String
)
