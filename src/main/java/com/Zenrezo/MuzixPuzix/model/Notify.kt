/*
 * A versioned notice with a title and lists text; fields default to zero or empty.
 */
package com.Zenrezo.MuzixPuzix.model

data class Notify(
	val version: Int = 0,
	val title: String = "",
	val lists: String = "",
)
