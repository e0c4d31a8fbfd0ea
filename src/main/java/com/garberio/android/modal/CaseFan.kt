package com.garberio.android.modal

/**
 * Specs such as fanSpeed and airflow stay strings, so units are kept as given, not parsed.
 */
data class CaseFan(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val size: String?,
    val fanSpeed: String?,
    val noiseLevel: String?,
    val airflow: String?
)
