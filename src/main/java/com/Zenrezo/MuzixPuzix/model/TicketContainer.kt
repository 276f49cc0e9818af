/*
 * Holds a list of tickets from the tickets key with its Pagination.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class TicketContainer(
    @field:SerializedName("tickets") val data: List<Ticket> = arrayListOf(),
    val pagination: Pagination
)
