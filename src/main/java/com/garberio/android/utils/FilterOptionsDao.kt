/*
 * Supplies the choices for filter lists: each query returns the distinct values of one column of
 * one part table, sorted ascending. Every result is typed List<String>, so number-like columns
 * such as cores, wattage or capacity also come back as strings.
 */
package com.garberio.android.utils

import androidx.room.Dao
import androidx.room.Query

/**
 * Each query reads only the column it names. Adding a filter therefore means adding a new query
 * here, and that column must exist in the part's table.
 */
@Dao
interface FilterOptionsDao {

    // Processor
    @Query("SELECT DISTINCT(Brand) FROM Processor ORDER BY Brand")
    fun processorBrand(): List<String>

    @Query("SELECT DISTINCT(Series) FROM Processor ORDER BY Series")
    fun processorSeries(): List<String>

    @Query("SELECT DISTINCT(Socket) FROM Processor ORDER BY Socket")
    fun processorSocket(): List<String>

    /**
     * If Cores is stored as text, the sort is character by character, so "12" comes before "4";
     * only a numeric column type gives numeric order.
     */
    @Query("SELECT DISTINCT(Cores) FROM Processor ORDER BY Cores")
    fun processorCores(): List<String>


    // Cpu Cooler
    @Query("SELECT DISTINCT(Brand) FROM CpuCooler ORDER BY Brand")
    fun coolerBrand(): List<String>

    @Query("SELECT DISTINCT(Size) FROM CpuCooler ORDER BY Size")
    fun coolerSize(): List<String>


    // Motherboard
    @Query("SELECT DISTINCT(Brand) FROM Motherboard ORDER BY Brand")
    fun mbBrand(): List<String>

    /**
     * Reads Motherboard's own Socket column, separate from processorSocket. A value present in one
     * table but not the other shows up in only one list.
     */
    @Query("SELECT DISTINCT(Socket) FROM Motherboard ORDER BY Socket")
    fun mbSocket(): List<String>

    @Query("SELECT DISTINCT(Form_Factor) FROM Motherboard ORDER BY Form_Factor")
    fun mbFormFactor(): List<String>

    /**
     * Max_RAM and RAM_Slots follow the same ordering rule: the sort is numeric only if the stored
     * values are numbers, otherwise textual.
     */
    @Query("SELECT DISTINCT(Max_RAM) FROM Motherboard ORDER BY Max_RAM")
    fun mbMaxRam(): List<String>

    @Query("SELECT DISTINCT(RAM_Slots) FROM Motherboard ORDER BY RAM_Slots")
    fun mbRamSlots(): List<String>


    // RAM
    @Query("SELECT DISTINCT(Brand) FROM Ram ORDER BY Brand")
    fun ramBrand(): List<String>

    @Query("SELECT DISTINCT(Kit) FROM Ram ORDER BY Kit")
    fun ramKit(): List<String>


    // Storage
    @Query("SELECT DISTINCT(Brand) FROM Storage ORDER BY Brand")
    fun storageBrand(): List<String>

    @Query("SELECT DISTINCT(Type) FROM Storage ORDER BY Type")
    fun storageType(): List<String>

    /**
     * Capacity values are sorted as stored. Text such as "500GB" and "1TB" is compared character
     * by character, not by size.
     */
    @Query("SELECT DISTINCT(Capacity) FROM Storage ORDER BY Capacity")
    fun storageCapacity(): List<String>

    @Query("SELECT DISTINCT(Form_Factor) FROM Storage ORDER BY Form_Factor")
    fun storageFormFactor(): List<String>

    @Query("SELECT DISTINCT(Interface) FROM Storage ORDER BY Interface")
    fun storageInterface(): List<String>


    // Graphics Card
    @Query("SELECT DISTINCT(Brand) FROM GraphicsCard ORDER BY Brand")
    fun graphicsBrand(): List<String>

    @Query("SELECT DISTINCT(GPU) FROM GraphicsCard ORDER BY GPU")
    fun graphicsGpu(): List<String>

    @Query("SELECT DISTINCT(Memory) FROM GraphicsCard ORDER BY Memory")
    fun graphicsMemory(): List<String>


    // PSU
    @Query("SELECT DISTINCT(Brand) FROM Psu ORDER BY Brand")
    fun psuBrand(): List<String>

    /**
     * Wattage comes back as strings. A caller that needs numbers must parse each entry.
     */
    @Query("SELECT DISTINCT(Wattage) FROM Psu ORDER BY Wattage")
    fun psuWattage(): List<String>

    @Query("SELECT DISTINCT(Form_Factor) FROM Psu ORDER BY Form_Factor")
    fun psuFormFactor(): List<String>

    /**
     * Rating and Modular follow the same pattern: distinct raw values, ascending, one query per
     * column.
     */
    @Query("SELECT DISTINCT(Rating) FROM Psu ORDER BY Rating")
    fun psuRating(): List<String>

    @Query("SELECT DISTINCT(Modular) FROM Psu ORDER BY Modular")
    fun psuModular(): List<String>


    // Case
    @Query("SELECT DISTINCT(Brand) FROM `Case` ORDER BY Brand")
    fun caseBrand(): List<String>

    /**
     * The backticks around Case are needed because CASE is an SQL keyword; without them the query
     * fails to parse.
     */
    @Query("SELECT DISTINCT(Form_Factor) FROM `Case` ORDER BY Form_Factor")
    fun caseFormFactor(): List<String>

    @Query("SELECT DISTINCT(Side_Panel) FROM `Case` ORDER BY Side_Panel")
    fun caseSidePanel(): List<String>


    // Case Fan
    @Query("SELECT DISTINCT(Brand) FROM CaseFan ORDER BY Brand")
    fun fanBrand(): List<String>

    /**
     * Case fan sizes come from the CaseFan table, separate from the cooler sizes returned by
     * coolerSize.
     */
    @Query("SELECT DISTINCT(Size) FROM CaseFan ORDER BY Size")
    fun fanSize(): List<String>


    // Monitor
    @Query("SELECT DISTINCT(Brand) FROM Monitor ORDER BY Brand")
    fun monitorBrand(): List<String>

    /**
     * Monitor Size, Refresh_Rate and Response_Time are ordered by their stored form, the same rule
     * as the other number-like columns.
     */
    @Query("SELECT DISTINCT(Size) FROM Monitor ORDER BY Size")
    fun monitorSize(): List<String>

    @Query("SELECT DISTINCT(Resolution) FROM Monitor ORDER BY Resolution")
    fun monitorResolution(): List<String>

    @Query("SELECT DISTINCT(Refresh_Rate) FROM Monitor ORDER BY Refresh_Rate")
    fun monitorRefRate(): List<String>

    @Query("SELECT DISTINCT(Response_Time) FROM Monitor ORDER BY Response_Time")
    fun monitorRespTime(): List<String>

    @Query("SELECT DISTINCT(Panel) FROM Monitor ORDER BY Panel")
    fun monitorPanel(): List<String>


    // Keyboard
    @Query("SELECT DISTINCT(Brand) FROM Keyboard ORDER BY Brand")
    fun keyboardBrand(): List<String>

    @Query("SELECT DISTINCT(Type) FROM Keyboard ORDER BY Type")
    fun keyboardType(): List<String>

    /**
     * Keyboard and Mouse each have a Connection column, read separately. The two lists can differ.
     */
    @Query("SELECT DISTINCT(Connection) FROM Keyboard ORDER BY Connection")
    fun keyboardConnection(): List<String>

    @Query("SELECT DISTINCT(Backlit) FROM Keyboard ORDER BY Backlit")
    fun keyboardBacklit(): List<String>


    // Mouse
    @Query("SELECT DISTINCT(Brand) FROM Mouse ORDER BY Brand")
    fun mouseBrand(): List<String>

    @Query("SELECT DISTINCT(Tracking) FROM Mouse ORDER BY Tracking")
    fun mouseTracking(): List<String>

    /**
     * If a column holds NULL, DISTINCT keeps one NULL and SQLite sorts it before all other values
     * in ascending order.
     */
    @Query("SELECT DISTINCT(Connection) FROM Mouse ORDER BY Connection")
    fun mouseConnection(): List<String>


}
