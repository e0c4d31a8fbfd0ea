/*
 * Room entity for a case fan, keyed by a caller-supplied id, with its specs stored as nullable
 * strings.
 */
package com.garberio.android.modal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CaseFan(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val size: String?,
    val fanSpeed: String?,
    val noiseLevel: String?,
    val airflow: String?
)
