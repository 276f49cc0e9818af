/*
 * Gson reads "ID" into id; toString returns only name, replacing the data-class default that lists
 * every field.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class Department(
    @SerializedName("ID")
    val id: Int = 0,
    val name: String = "",
    val description:String = ""
) {
    override fun toString(): String {
        return name
    }
}
