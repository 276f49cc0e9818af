/*
 * Describes a voice ad by its link, image, title, action and content.
 */
package com.Zenrezo.MuzixPuzix.model

data class VoiceAd(
    val link: String = "",
    val image: String = "",
    val title: String = "",
    val action: String? = "invite",
    val content: String? = ""
)
