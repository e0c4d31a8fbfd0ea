/*
 * Room maps each Processor to one table row keyed by id; only name and price are non-null, and
 * every spec is kept as text.
 */
package com.garberio.android.modal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Processor(
    @PrimaryKey val id: Int,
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
