/*
 * Holds one followed term; every field has a default, and only type can be reassigned.
 */
package com.Zenrezo.MuzixPuzix.model

data class Follower(
    val id: Int = 0,
    val name: String = "",
    val image: String = "",
    val taxonomy: String = "",
    val count: Long = 0,
    var type: Int = 2,
)
