package com.garberio.android.modal

/**
 * Generated equality compares all fields, so listings differing only in price are unequal.
 */
data class Ram(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val kit: String?,
    val speed: String?,
    val latency: String?
)
