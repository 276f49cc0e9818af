/*
 * Gson fills data from the JSON "coupons" array and paginate from "pagination".
 */
package com.Zenrezo.MuzixPuzix.model

import com.google.gson.annotations.SerializedName

data class AwardContainer(
    @SerializedName("coupons")
    val data:List<Award>,
    @SerializedName("pagination")
    var paginate: Pagination
)
