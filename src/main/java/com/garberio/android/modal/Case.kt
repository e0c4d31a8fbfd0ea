package com.garberio.android.modal

/**
 * Only id, name and price are required; every descriptive attribute may be null.
 */
data class Case(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val formFactor: String?,
    val sidePanel: String?,
    val hddBay: String?,
    val dvdBay: String?
)
