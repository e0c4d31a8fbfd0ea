/*
 * Room entity for a motherboard row keyed by id; formFactor, ramSlots and maxRam use explicit
 * column names, and slot and RAM specs are kept as strings.
 */
package com.garberio.android.modal

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Motherboard(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val socket: String?,
    @ColumnInfo(name = "Form_Factor") val formFactor: String?,
    @ColumnInfo(name = "RAM_Slots") val ramSlots: String?,
    @ColumnInfo(name = "Max_RAM") val maxRam: String?
)
