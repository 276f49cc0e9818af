package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * data has no default and must always be passed; replies defaults empty.
 */
data class TicketAction(
    @field:c_2("ticket") val data: Ticket,
    val replies: List<Ticket> = arrayListOf()
)
