/*
 * Room maps each Psu to a row keyed by id; only name and price are non-null, and formFactor's
 * column is named Form_Factor.
 */
package com.garberio.android.modal

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Psu(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    @ColumnInfo(name = "Form_Factor") val formFactor: String?,
    val rating: String?,
    val wattage: String?,
    val modular: String?
)
