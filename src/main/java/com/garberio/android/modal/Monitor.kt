package com.garberio.android.modal

/**
 * Specs such as refresh rate and response time stay as text, so they are never compared
 * numerically.
 */
data class Monitor(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val screenSize: String?,
    val resolution: String?,
    val refreshRate: String?,
    val panel: String?,
    val responseTime: String?
)
