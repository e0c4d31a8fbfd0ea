package com.garberio.android.modal

/**
 * Max DPI is kept as a string, so sorting it gives text order, not numeric order.
 */
data class Mouse(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val connection: String?,
    val tracking: String?,
    val maxDpi: String?
)
