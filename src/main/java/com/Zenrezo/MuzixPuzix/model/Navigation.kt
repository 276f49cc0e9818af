/*
 * A navigation entry that nests child entries in group, so entries form a tree; link and enabled
 * can be changed after creation.
 */
package com.Zenrezo.MuzixPuzix.model

data class Navigation(
	val id: String = "",
	val title: String = "",
	val icon: String = "",
	val type: String = "",
	var link: String = "",
	var enabled: Boolean = true,
	val group: List<Navigation> = emptyList()
)
