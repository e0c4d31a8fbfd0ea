/*
 * Opens the bundled catalog through Room and checks the data every screen relies on. Twelve part
 * lists each have at least three rows and come back in ascending price order, no saved build
 * exists yet, and the motherboard brand options are distinct and alphabetical.
 */
package com.garberio.android

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    @After
    fun tearDown() = Screens.reset()

    /** The bundled asset opens through Room; every part table has rows, cheapest first, and no build yet. */
    @Test
    fun catalogOpensWithEveryPartCheapestFirst() {
        // One DAO serves every part kind, and each getAll list is reduced to its prices.
        val dao = Screens.db.partDao()
        val prices = listOf(
            dao.getAllProcessor().map { it.price }, dao.getAllMotherboard().map { it.price },
            dao.getAllGraphicsCard().map { it.price }, dao.getAllRam().map { it.price },
            dao.getAllStorage().map { it.price }, dao.getAllPsu().map { it.price },
            dao.getAllCase().map { it.price }, dao.getAllMonitor().map { it.price },
            dao.getAllCpuCooler().map { it.price }, dao.getAllCaseFan().map { it.price },
            dao.getAllKeyboard().map { it.price }, dao.getAllMouse().map { it.price }
        )
        for (list in prices) {
            assertTrue(list.size >= 3)
            // A list equal to its sorted copy means the query already returns cheapest first.
            assertEquals(list.sorted(), list)
        }
        assertTrue(Screens.db.buildDao().getAllBuild().isEmpty())
        // These brand names are the options FilterTest ticks in the motherboard filter.
        assertEquals(listOf("ASRock", "ASUS", "Gigabyte", "MSI"), Screens.db.filterOptionsDao().mbBrand())
    }
}
