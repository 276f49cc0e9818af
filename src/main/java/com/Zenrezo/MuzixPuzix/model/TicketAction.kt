/*
 * Wraps one ticket, read from the JSON key ticket, with its replies.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class TicketAction(
    @field:SerializedName("ticket") val data: Ticket,
    val replies: List<Ticket> = arrayListOf()
)
