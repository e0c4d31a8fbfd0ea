/*
 * Exercises the part filter from a picker. A test opens a new build, reaches the picker for a
 * slot, opens FilterActivity from the menu, ticks options category by category, applies them and
 * reads the narrowed picker. The picker helper routes slots 0..6 through the build's add cards and
 * 7..12 through the more-parts list. The option helper selects the category before finding a
 * checkbox by its label, and apply returns to the picker. Checked options survive between openings
 * of the filter, so the order of open, change, apply and reopen matters.
 */
package com.garberio.android

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.activity.FilterActivity
import com.garberio.android.activity.MainActivity
import com.garberio.android.activity.MyBuildActivity
import com.garberio.android.activity.PickPartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterTest {

    @After
    fun tearDown() = Screens.reset()

    /** The picker for [slot], opened from a new build (slots 7..12 through the more-parts list). */
    private fun picker(slot: Int): PickPartActivity {
        val main = Screens.start(MainActivity::class.java)
        Screens.click(main.findViewById(R.id.fab))
        val build = Screens.next(main) as MyBuildActivity
        // Slots 0..6 each have an add card in the build list.
        if (slot < 7) {
            Screens.click(Screens.row(build, R.id.recycler_view_my_build, slot).findViewById(R.id.cv_add_item))
        } else {
            // Slots 7..12 are reached through the more-parts card at row 13 and the row slot − 7
            // of the kind list.
            Screens.click(Screens.row(build, R.id.recycler_view_my_build, 13).findViewById(R.id.cv_add_item))
            Screens.click(Screens.row(build, R.id.recycler_view_other_parts, slot - 7).findViewById(R.id.cv_add_item))
        }
        return Screens.next(build) as PickPartActivity
    }

    private fun openFilter(picker: PickPartActivity): FilterActivity {
        // The filter opens from the picker's navFilter menu item.
        Screens.menu(picker, R.id.navFilter)
        return Screens.next(picker) as FilterActivity
    }

    /** The option checkboxes of the category shown. */
    private fun checkboxes(filter: FilterActivity): List<CheckBox> {
        val options = filter.findViewById<RecyclerView>(R.id.recycler_view_options)
        // Collects the checkbox of every option row the adapter reports for the category on show.
        return (0 until options.adapter!!.itemCount)
            .map { Screens.row(filter, R.id.recycler_view_options, it).findViewById<CheckBox>(R.id.checkbox_option) }
    }

    private fun option(filter: FilterActivity, category: Int, name: String): CheckBox {
        // Clicking the category row first makes the option list show that category before the
        // label lookup.
        Screens.click(Screens.row(filter, R.id.recycler_view_category, category))
        return checkboxes(filter).first { it.text.toString() == name }
    }

    private fun apply(picker: PickPartActivity, filter: FilterActivity) {
        Screens.click(filter.findViewById(R.id.btn_apply))
        // Apply must finish the filter before the test returns to the picker.
        assertTrue(filter.isFinishing)
        Screens.back(picker)
    }

    /** Applies the checked options of each category, as pairs of category and option name. */
    private fun filtered(slot: Int, vararg checks: Pair<Int, String>): List<String> {
        val picker = picker(slot)
        val filter = openFilter(picker)
        // All options are ticked in one opening and then applied once.
        for ((category, name) in checks) option(filter, category, name).isChecked = true
        apply(picker, filter)
        return Screens.partNames(picker)
    }

    /**
     * The count badge of a category row, hidden while the category has nothing checked.
     */
    private fun count(filter: FilterActivity, category: Int) =
        Screens.row(filter, R.id.recycler_view_category, category).findViewById<TextView>(R.id.tv_num_filters)

    /** Categories with counts, options from the catalog, apply, no match, reopen, clear all, leave. */
    @Test
    fun filterNarrowsThePicker() {
        val picker = picker(1)
        // counts left from a part with two filter categories
        Screens.app.getSharedPreferences("_sp", 0).edit().putString("num_filters_list", "[0,0]").commit()
        var filter = openFilter(picker)
        assertEquals("Filter Motherboard", filter.supportActionBar!!.title)
        val categories = (0 until 5).map {
            Screens.row(filter, R.id.recycler_view_category, it).findViewById<TextView>(R.id.tv_category_name).text.toString()
        }
        // The motherboard filter shows five categories, more than the two entries of the saved
        // list.
        assertEquals(listOf("Brand", "Socket", "Form Factor", "RAM Slots", "Max RAM"), categories)
        option(filter, 0, "ASUS").isChecked = true
        // Ticking one brand sets the Brand badge to 1.
        assertEquals("1", count(filter, 0).text.toString())
        option(filter, 2, "ATX").isChecked = true
        assertEquals(View.GONE, count(filter, 1).visibility)
        apply(picker, filter)
        // Across categories both choices must hold, so ASUS and ATX leave a single board.
        assertEquals(listOf("ASUS PRIME H270-PLUS"), Screens.partNames(picker))

        filter = openFilter(picker)
        // Reopening shows the choice that was applied last.
        assertTrue(option(filter, 0, "ASUS").isChecked)
        option(filter, 0, "ASUS").isChecked = false
        option(filter, 0, "ASRock").isChecked = true
        option(filter, 1, "TR4").isChecked = true
        apply(picker, filter)
        // No board matches both ASRock and TR4, so the empty view shows.
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.empty_view_pick_part).visibility)

        filter = openFilter(picker)
        Screens.click(filter.findViewById(R.id.btn_clear_all))
        assertFalse(option(filter, 0, "ASRock").isChecked)
        assertEquals(View.GONE, count(filter, 1).visibility)
        apply(picker, filter)
        // After clear all, applying lists all 10 boards again.
        assertEquals(10, Screens.partNames(picker).size)

        filter = openFilter(picker)
        option(filter, 0, "MSI").isChecked = true
        apply(picker, filter)
        assertEquals(2, Screens.partNames(picker).size)

        // unchecking the last option leaves no check on another category, and applying that drops the filter
        filter = openFilter(picker)
        option(filter, 0, "MSI").isChecked = false
        // Switching category shows that no other category kept a check.
        Screens.click(Screens.row(filter, R.id.recycler_view_category, 1))
        assertTrue(checkboxes(filter).none { it.isChecked })
        apply(picker, filter)
        // Applying with nothing checked drops the filter, so all 10 boards return.
        assertEquals(10, Screens.partNames(picker).size)
        picker.onBackPressed()
        Screens.close(picker)
        // Leaving the picker removes the stored checked options.
        assertNull(Screens.app.getSharedPreferences("_sp", 0).getString("all_checked_filter_option_list", null))
    }

    /** Options of one category are alternatives; inch marks and "+" compare without their signs. */
    @Test
    fun matchingRules() {
        // Options within a category are alternatives and categories must all hold, so three brands
        // and three sockets leave six boards. Both lists are sorted because the order is not
        // asserted.
        assertEquals(listOf("ASRock A320M-HDV", "ASUS PRIME B450M-A", "ASUS PRIME H270-PLUS", "MSI MAG Z390 TOMAHAWK", "MSI MPG X570 GAMING PLUS", "ASUS ROG Zenith II Extreme TRX40").sorted(),
            filtered(1, 0 to "ASUS", 0 to "MSI", 0 to "ASRock", 1 to "AM4", 1 to "LGA1151", 1 to "sTRX4").sorted())
        // The option with the inch mark matches the two 2.5" drives.
        assertEquals(listOf("Samsung 860 Evo 500 GB", "Crucial MX500 1 TB"), filtered(4, 3 to "2.5\""))
        // The "80+ Gold" option keeps its plus sign in the label and still matches.
        assertEquals(listOf("Corsair RM650x 650 W", "Seasonic FOCUS GX-750 750 W"), filtered(5, 2 to "80+ Gold"))
        // Slot 7 is the monitor picker, where category 1 holds the sizes.
        assertEquals(listOf("LG Monitor 27\"", "Dell S2721DGF Gaming Monitor 27\""), filtered(7, 1 to "27\""))
    }
}
