package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * Nothing here checks totalPages against total and perPage; all four are required.
 */
data class Pagination(
	val total: Int,
	@c_2("total_pages")
	val totalPages: Int,
	@c_2("current_page")
	val currentPage: Int,
	@c_2("per_page")
	val perPage: Int
)
