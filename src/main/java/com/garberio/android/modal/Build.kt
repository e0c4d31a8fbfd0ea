/*
 * Room entity that stores a named build with an optional JSON payload.
 */
package com.garberio.android.modal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Build(@PrimaryKey(autoGenerate = true) val id:Int, var name:String, var json:String?)
