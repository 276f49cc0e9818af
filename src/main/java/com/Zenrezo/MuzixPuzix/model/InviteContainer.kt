package com.Zenrezo.MuzixPuzix.model

import R4.c_2

/**
 * paginate is mutable and can be replaced; the invite list itself stays read-only.
 */
data class InviteContainer(
	@c_2("invited_users")
	val data: List<Invite>,
	@c_2("pagination")
	var paginate: Pagination
)
