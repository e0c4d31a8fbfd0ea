package com.garberio.android.modal

/**
 * Only name and price are required; every spec is nullable raw text.
 */
data class Processor(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val cores: String?,
    val socket: String?,
    val integratedGraphics: String?,
    val series: String?,
    val tdp: String?,
    val coreSpeed: String?,
    val boostSpeed: String?
)
