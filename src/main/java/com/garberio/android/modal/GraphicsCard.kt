/*
 * Room entity for a graphics card keyed by a supplied id; its specs, including speeds and tdp, are
 * stored as nullable strings.
 */
package com.garberio.android.modal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GraphicsCard(
    @PrimaryKey val id: Int,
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
