package com.garberio.android.modal

/**
 * Unlike CaseFan, this has no airflow field; the remaining optional specs are nullable strings.
 */
data class CpuCooler(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val fanSpeed: String?,
    val noiseLevel: String?,
    val size: String?
)
