package com.garberio.android.modal

/**
 * Wattage is text, not a number, so any arithmetic must parse it first.
 */
data class Psu(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val formFactor: String?,
    val rating: String?,
    val wattage: String?,
    val modular: String?
)
