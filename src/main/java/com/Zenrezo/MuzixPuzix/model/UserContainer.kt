/*
 * Wraps a UserAction payload with error and status flags and a message.
 */
package com.Zenrezo.MuzixPuzix.model

data class UserContainer(
    val data: UserAction?,
    val error: Boolean = true,
    val status: Boolean = false,
    val timeout: Int = 1,
    val length: Int = 5,
    val message: String?
)
