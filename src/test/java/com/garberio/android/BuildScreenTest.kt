/*
 * Drives the build screen end to end under Robolectric. Each test starts from MainActivity or a
 * saved build, walks through the part picker, the dialogs and back, then reads rows, totals,
 * wattage and the compatibility bar from the views. The private helpers chain that path: newBuild
 * goes from the list's add button to MyBuildActivity, pick goes from a slot's add card through
 * PickPartActivity and back, and search feeds the picker's SearchView. Tests write builds and the
 * "_sp" and "_pref" preferences, and tearDown calls Screens.reset after each one.
 */
package com.garberio.android

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.activity.MainActivity
import com.garberio.android.activity.MyBuildActivity
import com.garberio.android.activity.PickPartActivity
import com.garberio.android.adapter.EditMyBuildAdapter
import com.garberio.android.modal.Part
import com.garberio.android.utils.SetCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuildScreenTest {

    /**
     * Called after every test, because tests here write preferences and builds that the next test
     * must not see.
     */
    @After
    fun tearDown() = Screens.reset()

    /**
     * Converts the CharSequence to a String so assertEquals compares plain text.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * The list position is the slot number: 0..12 hold parts, 13 is the more-parts card and 14 the
     * custom-part card, as newBuildOpensInEditMode asserts.
     */
    private fun row(activity: MyBuildActivity, slot: Int) = Screens.row(activity, R.id.recycler_view_my_build, slot)

    /**
     * The picker list is cheapest first unless a test re-sorts, searches or filters it.
     */
    private fun pickerRow(picker: PickPartActivity, position: Int) = Screens.row(picker, R.id.recycler_view_pick_part, position)

    /**
     * Reads the resource id the icon's drawable was created from through its Robolectric shadow,
     * so tests can compare it with R.drawable.ic_tick or ic_cancel.
     */
    private fun icon(activity: MyBuildActivity) =
        shadowOf(activity.findViewById<ImageView>(R.id.iv_compatibility_icon).drawable).createdFromResId

    /** The display currency as the currency dialog leaves it after choosing EUR. */
    private fun inEuro() =
        Screens.app.getSharedPreferences("_pref", 0).edit().putString("_currency", "EUR").putString("currency_rate", ".818217").commit()

    /** Opens a new build from the list's add button. */
    private fun newBuild(): MyBuildActivity {
        // Each build starts from a fresh MainActivity, and its fab opens an empty build.
        val main = Screens.start(MainActivity::class.java)
        Screens.click(main.findViewById(R.id.fab))
        return Screens.next(main) as MyBuildActivity
    }

    /** Opens the picker from a slot's add card, picks the part at [position] and comes back. */
    private fun pick(build: MyBuildActivity, slot: Int, position: Int) {
        // Only an empty slot shows cv_add_item, so pick suits empty slots; a filled slot is
        // replaced through ib_swap instead.
        Screens.click(row(build, slot).findViewById(R.id.cv_add_item))
        val picker = Screens.next(build) as PickPartActivity
        Screens.click(pickerRow(picker, position))
        // A tap on a picker row must finish the picker before the test returns to the build and
        // reads the chosen part.
        assertTrue(picker.isFinishing)
        Screens.back(build)
    }

    private fun search(picker: PickPartActivity, query: String) {
        // The options menu is inflated into a hand-made MenuBuilder, so the SearchView action view
        // exists without a toolbar on screen.
        val menu = MenuBuilder(picker)
        picker.onCreateOptionsMenu(menu)
        (menu.findItem(R.id.search_view).actionView as SearchView).setQuery(query, false)
        // Lets the narrowed list settle before the caller reads it; setQuery was called with
        // submit false, so only the text-change path runs.
        Screens.idle()
    }

    /** A new build opens in edit mode with add cards for slots 0..6, more parts and custom part. */
    @Test
    fun newBuildOpensInEditMode() {
        val build = newBuild()
        assertEquals("New build", build.supportActionBar!!.title)
        assertTrue(build.findViewById<RecyclerView>(R.id.recycler_view_my_build).adapter is EditMyBuildAdapter)
        // Slots 0..6 are the main parts, and each shows its add card in a new build.
        for (slot in 0..6) {
            assertEquals(View.VISIBLE, row(build, slot).findViewById<View>(R.id.cv_add_item).visibility)
        }
        assertEquals("PROCESSOR", text(row(build, 0), R.id.tv_add_hardware))
        // Rows 7..12 hold the extra kinds reached through more parts, and their add card stays
        // hidden; only row 7 is checked here.
        assertEquals(View.GONE, row(build, 7).findViewById<View>(R.id.cv_add_item).visibility)
        assertEquals("MORE PARTS", text(row(build, 13), R.id.tv_add_hardware))
        val custom = row(build, 14).findViewById<TextView>(R.id.tv_add_hardware)
        assertEquals("CUSTOM PART", custom.text.toString())
        // The custom-part card is the only label asserted to be italic.
        assertEquals(Typeface.ITALIC, custom.typeface.style)
    }

    /** The picker lists the slot's parts cheapest first; a tapped part lands in the slot. */
    @Test
    fun pickingAPartSetsTheSlotAndTheTotals() {
        // Gives row id 5 an image URL with an encoded path and a query string. The test then picks
        // the cheapest processor and checks its imageURL, so it relies on id 5 being the Ryzen 3
        // 1200.
        Screens.db.openHelper.writableDatabase.execSQL("UPDATE Processor SET imageUrl = ? WHERE id = 5",
            arrayOf("https://firebasestorage.example/o/processor%2Fimage_r3-1200.jpg?alt=media&token=1"))
        val build = newBuild()
        Screens.click(row(build, 0).findViewById(R.id.cv_add_item))
        val picker = Screens.next(build) as PickPartActivity
        // The picker's title names the kind of the slot it was opened from.
        assertEquals("Processor", picker.supportActionBar!!.title)
        val first = pickerRow(picker, 0)
        assertEquals("AMD Ryzen 3 1200 4-Core", text(first, R.id.tv_part_name))
        assertEquals("Socket", text(first, R.id.tv_part_spec1))
        assertEquals("AM4", text(first, R.id.tv_part_info1))
        assertEquals("3.1 to 3.4 GHz", text(first, R.id.tv_part_info2))
        // With no currency saved in "_pref", prices show in dollars.
        assertEquals("$64.99", text(first, R.id.tv_part_price))
        Screens.click(first)
        Screens.back(build)

        assertEquals("AMD Ryzen 3 1200 4-Core", text(row(build, 0), R.id.tv_part_name))
        // a stored cloud image URL is rebuilt on the app's image base, without its query
        assertEquals(build.getString(R.string.base_image_url) + "processor/image_r3-1200.jpg", build.myBuildList[0].imageURL)
        pick(build, 1, 0)
        assertEquals("ASRock A320M-HDV", text(row(build, 1), R.id.tv_part_name))
        // The total is $64.99 for the processor plus $54.99 for the cheapest board.
        assertEquals("$119.98", build.findViewById<TextView>(R.id.tv_total).text.toString())
        // The board counts 70 W, which leaves 65 W of the 135 W for the processor.
        assertEquals("135 W", build.findViewById<TextView>(R.id.tv_wattage).text.toString())
    }

    /** Fitting and clashing pairs, the warning, and the picker's compatibility checkbox. */
    @Test
    fun compatibilityBarWarningAndPickerCheckbox() {
        val build = newBuild()
        pick(build, 0, 1) // AMD Ryzen 5 2600 (ryzen 2nd gen)
        Screens.click(row(build, 1).findViewById(R.id.cv_add_item))
        val boards = Screens.next(build) as PickPartActivity
        val checkbox = boards.findViewById<CheckBox>(R.id.checkbox_comp)
        // With a processor in slot 0, the board picker shows its top bar and starts with the
        // compatibility checkbox checked. That leaves only the three boards that fit the Ryzen 5
        // 2600.
        assertEquals(View.VISIBLE, boards.findViewById<View>(R.id.top_bar).visibility)
        assertTrue(checkbox.isChecked)
        assertEquals(listOf("ASRock A320M-HDV", "ASUS PRIME B450M-A", "MSI MPG X570 GAMING PLUS"), Screens.partNames(boards))
        checkbox.isChecked = false
        Screens.idle()
        // With the checkbox unchecked all 10 boards are listed, so a clashing one can be picked.
        assertEquals(10, Screens.partNames(boards).size)
        Screens.click(pickerRow(boards, 5)) // Gigabyte B550 AORUS ELITE
        Screens.back(build)

        // The B550 board refuses the 2600 even though both use AM4, which
        // socketFamiliesAcceptAndRefuse also asserts.
        assertEquals("INCOMPATIBLE", build.findViewById<TextView>(R.id.tv_compatibility).text.toString())
        assertEquals(R.drawable.ic_cancel, icon(build))
        Screens.click(build.findViewById(R.id.tv_view_info))
        // tv_view_info opens the warning as an AlertDialogFragment tagged "alert_dialog_fragment",
        // and its message names both parts of the clashing pair.
        val warning = Screens.dialog(build, "alert_dialog_fragment")
        val msg = warning.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(msg.contains("AMD Ryzen 5 2600 6-Core") && msg.contains("Gigabyte B550 AORUS ELITE"))
        Screens.press(warning, DialogInterface.BUTTON_POSITIVE)

        // The swap picker starts with the checkbox checked again, so its rows are the three
        // fitting boards and row 1 is the ASUS B450M-A.
        Screens.click(row(build, 1).findViewById(R.id.ib_swap))
        val swap = Screens.next(build) as PickPartActivity
        Screens.click(pickerRow(swap, 1)) // ASUS PRIME B450M-A
        Screens.back(build)
        assertEquals("COMPATIBLE", build.findViewById<TextView>(R.id.tv_compatibility).text.toString())
        assertEquals(R.drawable.ic_tick, icon(build))
        // Once the pair fits, the link to the warning is hidden.
        assertEquals(View.GONE, build.findViewById<View>(R.id.tv_view_info).visibility)
    }

    /** SetCheck: every socket family fits its own chipsets and refuses another. */
    @Test
    fun socketFamiliesAcceptAndRefuse() {
        // These are the same "_sp" preferences where the build screen keeps compatibility keys
        // such as processor_gen.
        val sp = Screens.app.getSharedPreferences("_sp", 0)
        // The helper clears the keys, records the processor and the board with the flag true, and
        // then checks each side with the flag false. A pair counts as fitting only if both checks
        // pass.
        fun fits(cpu: String, socket: String, board: String, boardSocket: String): Boolean {
            sp.edit().clear().commit()
            val processor = Part(cpu, socket, null, null, null, null, 0.0)
            val motherboard = Part(board, boardSocket, null, null, null, null, 0.0)
            SetCheck.processorCompatibility(true, processor, sp)
            SetCheck.mbCompatibility(true, motherboard, sp)
            return SetCheck.processorCompatibility(false, processor, sp) && SetCheck.mbCompatibility(false, motherboard, sp)
        }
        // Each case lists a processor and its socket, a board that must fit and its socket, and a
        // board that must be refused and its socket. Processor sockets carry a space ("LGA 1151")
        // and board sockets do not ("LGA1151"), yet the pairs still fit. Several refused boards
        // share AM4 with their processor, for example the Ryzen 3 1200 with the X570, so the
        // result depends on more than the socket text.
        val cases = listOf(
            listOf("Intel Core i5-9400F", "LGA 1151", "MSI MAG Z390 TOMAHAWK", "LGA1151", "ASUS PRIME H270-PLUS", "LGA1151"),
            listOf("Intel Core i7-7700K", "LGA 1151", "ASUS PRIME H270-PLUS", "LGA1151", "MSI MAG Z390 TOMAHAWK", "LGA1151"),
            listOf("Intel Core i5-10400", "LGA 1200", "ASUS TUF GAMING B460M-PLUS", "LGA1200", "MSI MAG Z390 TOMAHAWK", "LGA1151"),
            listOf("Intel Core i9-10900X", "LGA 2066", "ASRock X299 Extreme4", "LGA2066", "ASUS TUF GAMING B460M-PLUS", "LGA1200"),
            listOf("AMD Ryzen 7 5800X", "AM4", "MSI MPG X570 GAMING PLUS", "AM4", "ASUS PRIME B450M-A", "AM4"),
            listOf("AMD Ryzen 5 3600", "AM4", "Gigabyte B550 AORUS ELITE", "AM4", "ASRock A320M-HDV", "AM4"),
            listOf("AMD Ryzen 5 3400G", "AM4", "ASRock A320M-HDV", "AM4", "Gigabyte B550 AORUS ELITE", "AM4"),
            listOf("AMD Ryzen 5 2600", "AM4", "MSI MPG X570 GAMING PLUS", "AM4", "Gigabyte B550 AORUS ELITE", "AM4"),
            listOf("AMD Ryzen 5 2400G", "AM4", "MSI B350 TOMAHAWK", "AM4", "MSI MPG X570 GAMING PLUS", "AM4"),
            listOf("AMD Ryzen 3 1200", "AM4", "ASRock A320M-HDV", "AM4", "MSI MPG X570 GAMING PLUS", "AM4"),
            listOf("AMD Athlon 3000G", "AM4", "ASUS PRIME B450M-A", "AM4", "ASUS A520M-K", "AM4"),
            listOf("AMD Ryzen Threadripper 2950X", "TR4", "Gigabyte X399 DESIGNARE EX", "TR4", "ASRock TRX40 Creator", "sTRX4"),
            listOf("AMD Ryzen Threadripper 3960X", "sTRX4", "ASRock TRX40 Creator", "sTRX4", "Gigabyte X399 DESIGNARE EX", "TR4")
        )
        for (c in cases) {
            // The processor name is passed as the message so a failure names its case.
            assertTrue(c[0], fits(c[0], c[1], c[2], c[3]))
            assertFalse(c[0], fits(c[0], c[1], c[4], c[5]))
        }
        // LGA 775 appears in no case, and it is refused even with a board of its own socket.
        assertFalse(fits("Intel Core 2 Duo E8400", "LGA 775", "ASUS P5Q", "LGA775"))
    }

    /** Wattage: CPU and GPU TDP, 70 W board, 7 W a RAM module, 10/20 W SSD/HDD, 15 W each for slots 8 and 9. */
    @Test
    fun wattageSumsEverySlot() {
        // Every part costs 1.0; only the info fields matter here, carrying the TDP, the RAM kit
        // and the storage type.
        fun part(name: String, info1: String? = null, info2: String? = null, info4: String? = null) =
            Part(name, info1, info2, null, info4, null, 1.0)
        // The build is saved directly by slot and then opened from the first row of the list,
        // skipping the picker.
        Screens.saveBuild("Watts", mapOf(0 to part("CPU", info4 = "65 W"), 1 to part("Board"), 2 to part("GPU", info4 = "220 W"),
            3 to part("RAM", info2 = "2 x 8GB"), 4 to part("SSD", info1 = "SSD"), 8 to part("Cooler"), 9 to part("Fan"),
            12 to part("HDD", info1 = "HDD")))
        val main = Screens.start(MainActivity::class.java)
        Screens.click(Screens.row(main, R.id.recycler_view_all_build, 0))
        val build = Screens.next(main) as MyBuildActivity
        // 429 W is 65 for the CPU, 70 for the board, 220 for the GPU, 2 × 7 for the "2 x 8GB" kit,
        // 10 for the SSD, 15 each for slots 8 and 9, and 20 for the HDD in slot 12.
        assertEquals("429 W", build.findViewById<TextView>(R.id.tv_wattage).text.toString())
    }

    /** The search view narrows the picker by name or spec; no match shows the empty view. */
    @Test
    fun searchNarrowsThePicker() {
        val build = newBuild()
        Screens.click(row(build, 1).findViewById(R.id.cv_add_item))
        val picker = Screens.next(build) as PickPartActivity
        // The row is held from the unfiltered list so the click below hits a view the search has
        // replaced.
        val first = pickerRow(picker, 0)
        search(picker, "x570")
        // a tap before the narrowed list is laid out again is ignored
        Screens.click(first)
        assertFalse(picker.isFinishing)
        assertEquals(listOf("MSI MPG X570 GAMING PLUS"), Screens.partNames(picker))
        // The query "lga1200" matches the board's socket "LGA1200", so the search also covers
        // specs and ignores case.
        search(picker, "lga1200")
        assertEquals(listOf("ASUS TUF GAMING B460M-PLUS"), Screens.partNames(picker))
        search(picker, "zzz")
        // With no match, the empty view replaces the list.
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.empty_view_pick_part).visibility)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.recycler_view_pick_part).visibility)
    }

    /** Sorting by price either way keeps unpriced parts last. */
    @Test
    fun sortByPriceKeepsUnpricedLast() {
        val build = newBuild()
        Screens.click(row(build, 0).findViewById(R.id.cv_add_item))
        val picker = Screens.next(build) as PickPartActivity
        // Uses the same menu path as the filter tests, here the descending price sort.
        Screens.menu(picker, R.id.sortDescending)
        var names = Screens.partNames(picker)
        assertEquals("AMD Ryzen Threadripper 3960X 24-Core", names.first())
        // The Ryzen 3 1200 is the cheapest priced part (it comes first when ascending), so at
        // index 10 it ends the priced run. The rows from index 11 on are unpriced and hide their
        // price view.
        assertEquals("AMD Ryzen 3 1200 4-Core", names[10])
        assertEquals("AMD Athlon 3000G 2-Core", names.last())
        assertEquals(View.GONE, pickerRow(picker, 11).findViewById<View>(R.id.tv_part_price).visibility)
        Screens.menu(picker, R.id.sortAscending)
        names = Screens.partNames(picker)
        assertEquals("AMD Ryzen 3 1200 4-Core", names.first())
        assertEquals("AMD Athlon 3000G 2-Core", names.last())
    }

    /** The more-parts list opens a picker for its kind, and the part lands there; the monitor name rule. */
    @Test
    fun morePartsOpensTheExtraKinds() {
        val build = newBuild()
        Screens.click(row(build, 13).findViewById(R.id.cv_add_item))
        // While the more-parts list covers the screen, the title is blank.
        assertEquals("", build.supportActionBar!!.title)
        // The six kinds follow the order of slots 7..12.
        val kinds = (0 until 6).map { text(Screens.row(build, R.id.recycler_view_other_parts, it), R.id.tv_add_hardware) }
        assertEquals(listOf("MONITOR", "CPU COOLER", "CASE FAN", "KEYBOARD", "MOUSE", "EXTERNAL HARD DRIVE"), kinds)
        Screens.click(Screens.row(build, R.id.recycler_view_other_parts, 0).findViewById(R.id.cv_add_item))
        // Choosing a kind leaves no back stack entry from the full-screen list.
        assertEquals(0, build.supportFragmentManager.backStackEntryCount)

        val picker = Screens.next(build) as PickPartActivity
        assertEquals("Monitor", picker.supportActionBar!!.title)
        // 3 words stay, 2 and 5+ words keep the first and last, 4 words stay; the size follows
        assertEquals(listOf("Acer SB220Q bi 21.5\"", "ASUS VG248QE 24\"", "LG Monitor 27\"", "Dell S2721DGF Gaming Monitor 27\""),
            Screens.partNames(picker))
        Screens.click(pickerRow(picker, 1))
        Screens.back(build)
        // A monitor, the first extra kind, lands in slot 7 with its own spec labels.
        assertEquals("ASUS VG248QE 24\"", text(row(build, 7), R.id.tv_part_name))
        assertEquals("Refresh Rate", text(row(build, 7), R.id.tv_part_spec2))
    }

    /** A custom part lands in the chosen slot, its price given in the display currency. */
    @Test
    fun customPartLandsInTheChosenSlot() {
        // Sets euros before the build opens, so its prices are converted from the start.
        inEuro()
        val build = newBuild()
        Screens.click(row(build, 14).findViewById(R.id.cv_add_item))
        var dialog = Screens.dialog(build, "custom_part_dialog_fragment")
        // An empty name is refused with a snackbar, and every slot stays empty.
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals("Custom part name required.", Screens.snackbar(build))
        assertTrue(build.myBuildList.all { it.name == null })

        Screens.click(row(build, 14).findViewById(R.id.cv_add_item))
        dialog = Screens.dialog(build, "custom_part_dialog_fragment")
        dialog.findViewById<EditText>(R.id.edit_text_str)!!.setText("Old tower")
        dialog.findViewById<EditText>(R.id.edit_text_num)!!.setText("50")
        // Spinner position 6 is the case slot, because the dialog passes the position as the slot.
        dialog.findViewById<Spinner>(R.id.spinner)!!.setSelection(6)
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals("Old tower", build.myBuildList[6].name)
        // 50 EUR / 0.818217 ≈ 61.11 USD is stored, and it is shown again as €50.00.
        assertEquals(50 / .818217, build.myBuildList[6].price, 1e-9)
        assertEquals("CASE", text(row(build, 6), R.id.tv_hardware_name))
        assertEquals("€50.00", text(row(build, 6), R.id.tv_part_price))
    }

    /** The edit button sets the price in the display currency, stored in USD; empty input is refused. */
    @Test
    fun editingAPriceStoresUsd() {
        inEuro()
        val build = newBuild()
        pick(build, 0, 0)
        // The edit button opens a SaveDialogFragment titled "Edit price".
        Screens.click(row(build, 0).findViewById(R.id.ib_edit))
        val dialog = Screens.dialog(build, "save_dialog_fragment")
        assertEquals("Edit price", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // An empty price is refused, and the dialog stays open for another try.
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals("Price required.", Screens.snackbar(build))
        assertTrue(dialog.isShowing)
        // Text that does not parse as a number also keeps the dialog open.
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText("abc")
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.edit_text)!!.setText("90")
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertFalse(dialog.isShowing)
        // 90 EUR / 0.818217 ≈ 110.00 USD is stored, and the total converts back to €90.00.
        assertEquals(90 / .818217, build.myBuildList[0].price, 1e-9)
        assertEquals("€90.00", build.findViewById<TextView>(R.id.tv_total).text.toString())
    }

    /** Removing asks first, then empties the slot and drops the processor's compatibility key. */
    @Test
    fun removingAPartEmptiesTheSlot() {
        val build = newBuild()
        // The cheapest processor is the Ryzen 3 1200, which records "ryzen_1_gen" under
        // processor_gen.
        pick(build, 0, 0)
        val sp = build.getSharedPreferences("_sp", 0)
        assertEquals("ryzen_1_gen", sp.getString("processor_gen", null))
        Screens.click(row(build, 0).findViewById(R.id.ib_remove))
        val dialog = Screens.dialog(build, "alert_dialog_fragment")
        assertEquals("Remove processor?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The slot is emptied only after the confirmation's positive button.
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertNull(build.myBuildList[0].name)
        assertNull(sp.getString("processor_gen", null))
        assertEquals(View.VISIBLE, row(build, 0).findViewById<View>(R.id.cv_add_item).visibility)
        // With the only part gone, the total falls back to $0.00.
        assertEquals("$0.00", build.findViewById<TextView>(R.id.tv_total).text.toString())
    }

    /** The swap button opens the picker for that slot and replaces the part. */
    @Test
    fun swappingReplacesThePart() {
        val build = newBuild()
        // Fills slot 3 with the cheapest RAM, so the swap has a part to replace.
        pick(build, 3, 0)
        Screens.click(row(build, 3).findViewById(R.id.ib_swap))
        val picker = Screens.next(build) as PickPartActivity
        assertEquals("RAM", picker.supportActionBar!!.title)
        // Row 2 is the third cheapest RAM kit.
        Screens.click(pickerRow(picker, 2))
        Screens.back(build)
        assertEquals("G.Skill Ripjaws V 32 GB", text(row(build, 3), R.id.tv_part_name))
        // Slot 3 holds the only part, so the total is that kit's price alone.
        assertEquals("$119.99", build.findViewById<TextView>(R.id.tv_total).text.toString())
    }
}
