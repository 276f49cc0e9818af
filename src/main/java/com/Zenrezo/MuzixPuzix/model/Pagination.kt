/*
 * Page position of a list response, read from the total_pages, current_page and per_page keys;
 * none of its fields has a default.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class Pagination(
	val total: Int,
	@SerializedName("total_pages")
	val totalPages: Int,
	@SerializedName("current_page")
	val currentPage: Int,
	@SerializedName("per_page")
	val perPage: Int
)
