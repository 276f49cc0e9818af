/*
 * Pairs a list of comments with a Pagination, bound by field names.
 */
package com.Zenrezo.MuzixPuzix.model

data class CommentContainer(
    val comments:List<Comment>,
    val pagination: Pagination
)
