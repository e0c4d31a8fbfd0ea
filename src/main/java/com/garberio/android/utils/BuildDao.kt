/*
 * Reads and writes rows of the Build table through Room; every call is synchronous and runs on the
 * caller's thread.
 */
package com.garberio.android.utils

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garberio.android.modal.Build

@Dao
interface BuildDao {

    @Query("SELECT * FROM Build")
    fun getAllBuild(): MutableList<Build>

    @Query("SELECT * FROM Build where id = :id")
    fun getById(id: Int): Build

    /**
     * Returns the row id that SQLite assigned to the inserted row.
     */
    @Insert
    fun insert(build: Build): Long

    @Update
    fun update(build: Build)

    @Delete
    fun delete(build: Build)


}
