package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * pagination has no default and must always be passed; data defaults empty.
 */
data class TicketContainer(
    @field:c_2("tickets") val data: List<Ticket> = arrayListOf(),
    val pagination: Pagination
)
