/*
 * Room maps each Ram to a row keyed by id; only name and price are non-null.
 */
package com.garberio.android.modal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Ram(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val kit: String?,
    val speed: String?,
    val latency: String?
)
