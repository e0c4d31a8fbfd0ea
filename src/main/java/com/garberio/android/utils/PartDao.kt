/*
 * Loads the full contents of each of the twelve part tables as entity lists, one query per table,
 * each ordered by Price from lowest to highest. There is no filtering here. All rows come back at
 * once, synchronously on the calling thread, and rows with equal prices have no defined order
 * among themselves.
 */
package com.garberio.android.utils

import androidx.room.Dao
import androidx.room.Query
import com.garberio.android.modal.Case
import com.garberio.android.modal.CaseFan
import com.garberio.android.modal.CpuCooler
import com.garberio.android.modal.GraphicsCard
import com.garberio.android.modal.Keyboard
import com.garberio.android.modal.Monitor
import com.garberio.android.modal.Motherboard
import com.garberio.android.modal.Mouse
import com.garberio.android.modal.Processor
import com.garberio.android.modal.Psu
import com.garberio.android.modal.Ram
import com.garberio.android.modal.Storage

/**
 * Price order follows the column's stored type: numeric prices sort by value, while text prices
 * sort character by character. Any NULL price comes first. The Case table name is backticked
 * because CASE is an SQL keyword.
 */
@Dao
interface PartDao {

    // Processor
    @Query("SELECT * FROM Processor ORDER BY Price ASC")
    fun getAllProcessor(): List<Processor>

    // CPU Cooler
    @Query("SELECT * FROM CpuCooler ORDER BY Price ASC")
    fun getAllCpuCooler(): List<CpuCooler>

    // Motherboard
    @Query("SELECT * FROM Motherboard ORDER BY Price ASC")
    fun getAllMotherboard(): List<Motherboard>

    // RAM
    @Query("SELECT * FROM Ram ORDER BY Price ASC")
    fun getAllRam(): List<Ram>

    // Storage
    @Query("SELECT * FROM Storage ORDER BY Price ASC")
    fun getAllStorage(): List<Storage>

    // Graphics Card
    @Query("SELECT * FROM GraphicsCard ORDER BY Price ASC")
    fun getAllGraphicsCard(): List<GraphicsCard>

    // PSU
    @Query("SELECT * FROM Psu ORDER BY Price ASC")
    fun getAllPsu(): List<Psu>

    // Case
    @Query("SELECT * FROM `Case` ORDER BY Price ASC")
    fun getAllCase(): List<Case>

    // Case Fan
    @Query("SELECT * FROM CaseFan ORDER BY Price ASC")
    fun getAllCaseFan(): List<CaseFan>

    // Monitor
    @Query("SELECT * FROM Monitor ORDER BY Price ASC")
    fun getAllMonitor(): List<Monitor>

    // Keyboard
    @Query("SELECT * FROM Keyboard ORDER BY Price ASC")
    fun getAllKeyboard(): List<Keyboard>

    // Mouse
    @Query("SELECT * FROM Mouse ORDER BY Price ASC")
    fun getAllMouse(): List<Mouse>

}
