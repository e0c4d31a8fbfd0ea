/*
 * Room maps each Storage to a row keyed by id; only name and price are non-null.
 */
package com.garberio.android.modal

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * formFactor and interfaces are stored in columns named Form_Factor and Interface.
 */
@Entity
data class Storage(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    val capacity: String?,
    val type: String?,
    @ColumnInfo(name = "Form_Factor") val formFactor: String?,
    @ColumnInfo(name = "Interface") val interfaces: String?
)
