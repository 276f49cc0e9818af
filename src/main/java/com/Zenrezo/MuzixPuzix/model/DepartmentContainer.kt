/*
 * Wraps the "departemans" JSON array; if the key is absent, data stays an empty mutable list.
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class DepartmentContainer(
    @SerializedName("departemans")
    val data:MutableList<Department> = mutableListOf()
)
