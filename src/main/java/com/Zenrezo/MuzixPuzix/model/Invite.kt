/*
 * Holds one invited user parsed by Gson; user_code maps to userCode, and every field has a
 * default, so absent keys keep it.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Invite(
	val id: Int = 0,
	@SerializedName("user_code")
	val userCode: String = "",
	val registered: Date = Date(),
	val mobile: String = "",
	val type: Int = 0
) : Serializable
