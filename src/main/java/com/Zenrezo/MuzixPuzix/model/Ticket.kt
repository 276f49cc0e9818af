package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * createDate and replyDate default to construction time. Only replyDate and athFile may be null.
 * type keeps no SerializedName annotation.
 */
data class Ticket(
    @field:SerializedName("ID") val id: Long = 0,
    val title: String = "",
    val department: String = "",
    val status: String = "",
    val code: String = "",
    val content: String = "",
    @field:SerializedName("create_date") val createDate: Date = Date(),
    @field:SerializedName("reply_date") var replyDate: Date? = Date(),
    @field:SerializedName("from_admin") val fromAdmin: Boolean = false,
    @field:SerializedName("ath_file") val athFile: List<String>? = arrayListOf(),
    @field:SerializedName("user") val user: User = User(),
    var type: Int = 0
)
