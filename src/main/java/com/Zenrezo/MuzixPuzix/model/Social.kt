/*
 * Keeps a title, Int icon and link together as one Serializable value.
 */
package com.Zenrezo.MuzixPuzix.model

import java.io.Serializable

data class Social(val title: String, val icon: Int, val link: String) : Serializable
