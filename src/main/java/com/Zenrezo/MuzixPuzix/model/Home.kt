/*
 * Holds one Home entry read from JSON, with nested Slide, PostItem and Category lists.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class Home(
    val id: Int = 0,
    val type: String = "",
    val parallax: Boolean = false,
    val name: String = "",
    val image: String = "",
    val tax: String = "",
    val key: String = "",
    val link: Link?,
    @SerializedName("post-type-name")
    val postTypeName: String = "",
    val vip: Boolean = false,
    val items: List<Slide>,
    val data: List<PostItem>,
    val categories: List<Category>
)
