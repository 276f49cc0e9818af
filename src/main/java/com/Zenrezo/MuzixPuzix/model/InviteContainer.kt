/*
 * Holds one page of invited users, read from invited_users, together with its pagination details.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class InviteContainer(
	@SerializedName("invited_users")
	val data: List<Invite>,
	@SerializedName("pagination")
	var paginate: Pagination
)
