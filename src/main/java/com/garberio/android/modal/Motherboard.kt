package com.garberio.android.modal

/**
 * Socket and form factor are nullable strings, so any compatibility check must handle missing
 * values.
 */
data class Motherboard(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val socket: String?,
    val formFactor: String?,
    val ramSlots: String?,
    val maxRam: String?
)
