/*
 * Room entity for a keyboard row keyed by id; besides id, only name and price are non-null.
 */
package com.garberio.android.modal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Keyboard(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val connection: String?,
    val type: String?,
    val backlit: String?
)
