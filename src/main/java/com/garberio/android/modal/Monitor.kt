/*
 * Room entity for a monitor row keyed by id, where screenSize, refreshRate and responseTime are
 * stored under explicitly named columns.
 */
package com.garberio.android.modal

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Monitor(
    @PrimaryKey val id: Int,
    val name: String,
    val imageUrl: String?,
    val price: Double,
    val brand: String?,
    @ColumnInfo(name = "Size") val screenSize: String?,
    val resolution: String?,
    @ColumnInfo(name = "Refresh_Rate") val refreshRate: String?,
    val panel: String?,
    @ColumnInfo(name = "Response_Time") val responseTime: String?
)
