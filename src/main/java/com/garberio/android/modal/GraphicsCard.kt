package com.garberio.android.modal

/**
 * Specs like tdp and coreSpeed are strings, so sorting them numerically needs parsing first.
 */
data class GraphicsCard(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val gpu: String?,
    val memory: String?,
    val tdp: String?,
    val coreSpeed: String?,
    val boostSpeed: String?
)
