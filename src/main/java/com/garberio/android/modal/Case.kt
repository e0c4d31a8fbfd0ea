/*
 * Room entity for a computer case; the form-factor and side-panel fields map to differently named
 * columns.
 */
package com.garberio.android.modal

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is set by the caller, not generated.
 */
@Entity
data class Case(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    @ColumnInfo(name = "Form_Factor") val formFactor: String?,
    @ColumnInfo(name = "Side_Panel") val sidePanel: String?,
    val hddBay: String?,
    val dvdBay: String?
)
