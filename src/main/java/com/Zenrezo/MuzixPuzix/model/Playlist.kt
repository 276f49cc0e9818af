/*
 * Describes a recursive playlist tree; Serializable extends to children, which share the type.
 */
package com.Zenrezo.MuzixPuzix.model

import java.io.Serializable

data class Playlist(
    val id: String = "",
    val name: String = "",
    val image: String? = "",
    val children: List<Playlist> = emptyList(),
    var vip: Boolean = false,
    var type: Int = 0
) : Serializable
