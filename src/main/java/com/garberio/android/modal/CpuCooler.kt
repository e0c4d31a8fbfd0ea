/*
 * Room entity for a CPU cooler, keyed by a supplied id, with its specs kept as nullable text.
 */
package com.garberio.android.modal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CpuCooler(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val fanSpeed: String?,
    val noiseLevel: String?,
    val size: String?
)
