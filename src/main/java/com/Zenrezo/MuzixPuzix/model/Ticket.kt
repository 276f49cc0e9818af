package com.Zenrezo.MuzixPuzix.model

import R4.c_2
import java.util.Date

/**
 * createDate and replyDate default to construction time. Only replyDate and athFile may be null.
 * type keeps no c_2 annotation.
 */
data class Ticket(
    @field:c_2("ID") val id: Long = 0,
    val title: String = "",
    val department: String = "",
    val status: String = "",
    val code: String = "",
    val content: String = "",
    @field:c_2("create_date") val createDate: Date = Date(),
    @field:c_2("reply_date") var replyDate: Date? = Date(),
    @field:c_2("from_admin") val fromAdmin: Boolean = false,
    @field:c_2("ath_file") val athFile: List<String>? = arrayListOf(),
    @field:c_2("user") val user: User = User(),
    var type: Int = 0
)
