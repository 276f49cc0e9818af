/*
 * Wraps a single Invite under a data key.
 */
package com.Zenrezo.MuzixPuzix.model

data class InviteAction(
	val data: Invite
)
