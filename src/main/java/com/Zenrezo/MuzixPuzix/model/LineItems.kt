/*
 * A named item whose price is kept as a string; both fields default to empty.
 */
package com.Zenrezo.MuzixPuzix.model

data class LineItems(
	val name: String = "",
	val price: String = ""
)
