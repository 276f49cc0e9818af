/*
 * Plain value of two strings, with data-class equality and copying.
 */
package com.Zenrezo.MuzixPuzix.model

data class Category (
    val category:String,
    val name:String
)
