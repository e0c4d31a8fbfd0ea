/*
 * Room entity for a mouse row keyed by id; maxDpi and other specs are nullable strings.
 */
package com.garberio.android.modal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Mouse(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val connection: String?,
    val tracking: String?,
    val maxDpi: String?
)
