package com.garberio.android.modal

/**
 * The nullable specs hold no value when unknown; guard before use.
 */
data class Storage(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val capacity: String?,
    val type: String?,
    val formFactor: String?,
    val interfaces: String?
)
