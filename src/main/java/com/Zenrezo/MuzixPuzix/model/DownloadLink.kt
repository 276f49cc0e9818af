/*
 * Holds a singer name and three read-only links, plus one reassignable link.
 */
package com.Zenrezo.MuzixPuzix.model

data class DownloadLink(
    val singerName:String = "",
    val link128:String = "",
    val link320:String = "",
    val link720:String = "",
    var link:String = ""
)
