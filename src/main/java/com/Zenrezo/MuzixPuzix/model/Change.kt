/*
 * Holds a version, a title that defaults to null, and string items.
 */
package com.Zenrezo.MuzixPuzix.model

data class Change(
        val version: String,
        val title: String? = null,
        val lists: List<String>
)
