/*
 * A link target where type is required, while url, id and the nullable title have defaults.
 */
package com.Zenrezo.MuzixPuzix.model

data class Link(
	val type: String,
	val url: String = "",
	val id: Int = 0,
	val title: String? = ""
)
