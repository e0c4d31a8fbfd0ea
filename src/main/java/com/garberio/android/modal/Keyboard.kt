package com.garberio.android.modal

/**
 * Only id, name and price are required; every other field may be null when the source omits it.
 */
data class Keyboard(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val connection: String?,
    val type: String?,
    val backlit: String?
)
