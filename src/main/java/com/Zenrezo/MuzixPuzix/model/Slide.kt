/*
 * Pairs an image string with a Link that may be null.
 */
package com.Zenrezo.MuzixPuzix.model

data class Slide(
    val image: String = "",
    val link: Link?
)
