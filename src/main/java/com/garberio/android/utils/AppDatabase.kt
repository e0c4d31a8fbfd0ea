/*
 * Declares the Room database over the Build table and the twelve part tables, and hands out its
 * three DAOs from one process-wide instance. getInstance builds that instance on the first call
 * and returns the same object on every later call.
 */
package com.garberio.android.utils

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.garberio.android.modal.Build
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
 * Version 1 with no exported schema, so any change to an entity's columns must still match the
 * bundled asset file's tables.
 */
@Database(
    entities = [Build::class, Processor::class, Motherboard::class, GraphicsCard::class, Ram::class, Storage::class,
        Psu::class, Case::class, Monitor::class, CpuCooler::class, CaseFan::class, Keyboard::class, Mouse::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun partDao(): PartDao

    abstract fun filterOptionsDao(): FilterOptionsDao

    abstract fun buildDao(): BuildDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Re-check under the lock so only one database gets built
                val db = INSTANCE ?: buildDatabase(context)
                INSTANCE = db
                db
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // On first open Room copies the "bmp.sqlite" asset into GarbeRio.db; the application
            // context keeps the singleton from holding on to an Activity, and main-thread queries
            // are allowed so that DAO calls made from the UI thread do not throw.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java, "GarbeRio.db"
            )
                .createFromAsset("bmp.sqlite")
                .allowMainThreadQueries()
                .build()
        }

    }
}
