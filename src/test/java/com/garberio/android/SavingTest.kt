/*
 * Exercises saving, updating, renaming, duplicating and deleting builds from the build screen,
 * checking both what the screen shows and what the database holds afterwards. A test gets its
 * build in one of two ways: newBuild opens an empty build from the list's floating button, and
 * openSaved seeds one saved build and opens it from its card. pick adds parts by opening the
 * picker from a slot row, tapping an entry and resuming the build screen. Name dialogs share the
 * save_dialog_fragment tag and are filled by enter, while confirmations use alert_dialog_fragment.
 */
package com.garberio.android

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.activity.MainActivity
import com.garberio.android.activity.MyBuildActivity
import com.garberio.android.activity.PickPartActivity
import com.garberio.android.adapter.EditMyBuildAdapter
import com.garberio.android.adapter.MyBuildAdapter
import com.garberio.android.modal.Part
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavingTest {

    @After
    fun tearDown() = Screens.reset()

    /**
     * A getter, so each use queries the DAO again and sees writes made since the last check.
     */
    private val builds get() = Screens.db.buildDao().getAllBuild()

    private fun title(dialog: AlertDialog) = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /**
     * Returns the dialog so the caller can see whether it stayed open: an empty name keeps it
     * showing, and a valid one closes it.
     */
    private fun enter(build: MyBuildActivity, text: String): AlertDialog {
        val dialog = Screens.dialog(build, "save_dialog_fragment")
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(text)
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE)
        return dialog
    }

    /**
     * slot picks the build row, button is the view in that row that starts the picker, and
     * position is the picker row to tap. Screens.back then resumes the build screen so it shows
     * the chosen part.
     */
    private fun pick(build: MyBuildActivity, slot: Int, button: Int, position: Int) {
        Screens.click(Screens.row(build, R.id.recycler_view_my_build, slot).findViewById(button))
        val picker = Screens.next(build) as PickPartActivity
        Screens.click(Screens.row(picker, R.id.recycler_view_pick_part, position))
        Screens.back(build)
    }

    private fun newBuild(): Pair<MainActivity, MyBuildActivity> {
        val main = Screens.start(MainActivity::class.java)
        Screens.click(main.findViewById(R.id.fab))
        // Screens.next stops the list screen, so callers use Screens.back(main) later to see it
        // refresh.
        return main to Screens.next(main) as MyBuildActivity
    }

    private fun openSaved(): Pair<MainActivity, MyBuildActivity> {
        // A single priced part in slot 0 gives a build whose total is 164.99 before any edit.
        Screens.saveBuild("Office", mapOf(0 to Part("Intel Core i5-10400 6-Core", "LGA 1200", null, null, "65 W", null, 164.99)))
        val main = Screens.start(MainActivity::class.java)
        Screens.click(Screens.row(main, R.id.recycler_view_all_build, 0))
        return main to Screens.next(main) as MyBuildActivity
    }

    /** An empty build is refused, a name is required, then the build is saved and listed. */
    @Test
    fun savingANewBuild() {
        val (main, build) = newBuild()
        Screens.menu(build, R.id.navSave)
        // Saving with every slot empty is refused with a snackbar, and no name dialog opens.
        assertEquals("Build is empty.", Screens.snackbar(build))
        pick(build, 0, R.id.cv_add_item, 0)

        Screens.menu(build, R.id.navSave)
        assertEquals("Save build", title(Screens.dialog(build, "save_dialog_fragment")))
        // An empty name leaves the dialog open and reports that a name is needed.
        assertTrue(enter(build, "").isShowing)
        assertEquals("Build name required.", Screens.snackbar(build))
        enter(build, "My PC")
        // A successful save finishes the build screen and writes exactly one build.
        assertTrue(build.isFinishing)
        assertEquals(listOf("My PC"), builds.map { it.name })

        Screens.back(main)
        val card = Screens.row(main, R.id.recycler_view_all_build, 0)
        assertEquals("My PC", card.findViewById<TextView>(R.id.tv_build_name).text.toString())
        // The card total is the price of the one part picked into slot 0.
        assertEquals("$64.99", card.findViewById<TextView>(R.id.tv_total_price).text.toString())
    }

    /** A saved build is edited and saved again in place. */
    @Test
    fun updatingASavedBuild() {
        val (_, build) = openSaved()
        Screens.menu(build, R.id.navEdit)
        val list = build.findViewById<RecyclerView>(R.id.recycler_view_my_build)
        // Edit mode swaps in the editing adapter, and saving swaps the read-only one back.
        assertTrue(list.adapter is EditMyBuildAdapter)
        pick(build, 1, R.id.cv_add_item, 0) // ASUS TUF GAMING B460M-PLUS, the one board that fits
        Screens.menu(build, R.id.navSave)
        assertEquals("Build updated.", Screens.snackbar(build))
        assertTrue(list.adapter is MyBuildAdapter)
        // The update rewrites the existing row, so the count stays at one while its JSON now names
        // the new board.
        assertEquals(1, builds.size)
        assertTrue(builds[0].json!!.contains("ASUS TUF GAMING B460M-PLUS"))
        assertEquals("COMPATIBLE", build.findViewById<TextView>(R.id.tv_compatibility).text.toString())
    }

    /** Rename stores the new name and shows it as the title. */
    @Test
    fun renamingABuild() {
        val (_, build) = openSaved()
        Screens.menu(build, R.id.navRename)
        assertEquals("Rename build", title(Screens.dialog(build, "save_dialog_fragment")))
        // Renaming closes the dialog but keeps the build screen open, unlike saving a new build.
        assertFalse(enter(build, "Workstation").isShowing)
        assertEquals("Workstation", build.supportActionBar!!.title)
        assertEquals(listOf("Workstation"), builds.map { it.name })
    }

    /** Duplicate saves a second build with the new name and the same parts. */
    @Test
    fun duplicatingABuild() {
        val (_, build) = openSaved()
        Screens.menu(build, R.id.navDuplicate)
        assertEquals("Duplicate build", title(Screens.dialog(build, "save_dialog_fragment")))
        enter(build, "Office copy")
        assertEquals(listOf("Office", "Office copy"), builds.map { it.name })
        // Equal JSON means the copy holds the same parts in the same slots, while the original
        // keeps its own name.
        assertEquals(builds[0].json, builds[1].json)
        assertTrue(build.isFinishing)
    }

    /** Delete asks, removes the build and returns to the now empty list. */
    @Test
    fun deletingFromTheBuildScreen() {
        val (main, build) = openSaved()
        Screens.menu(build, R.id.navDelete)
        val dialog = Screens.dialog(build, "alert_dialog_fragment")
        assertEquals("Delete build?", title(dialog))
        // The dialog message is the build's name.
        assertEquals("Office", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(builds.isEmpty())
        assertTrue(build.isFinishing)
        // Once the list resumes after the delete, it shows the empty view.
        Screens.back(main)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty_view_all_build).visibility)
    }

    /** Leaving a changed build asks "Save Build?": No leaves unsaved, Save asks a new build's name. */
    @Test
    fun leavingAChangedBuildAsksToSave() {
        // Declared with var so the second half can reuse the name for another new build.
        var (_, build) = newBuild()
        pick(build, 0, R.id.cv_add_item, 0)
        build.onBackPressed()
        var dialog = Screens.dialog(build, "alert_dialog_fragment")
        assertEquals("Save Build?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // No leaves without saving: the screen finishes and nothing reaches the database.
        Screens.press(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(build.isFinishing)
        assertTrue(builds.isEmpty())

        build = newBuild().second
        pick(build, 0, R.id.cv_add_item, 0)
        build.onBackPressed()
        dialog = Screens.dialog(build, "alert_dialog_fragment")
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE)
        // Save on a build that was never stored does not finish yet. It first opens the name
        // dialog, and only after a name is entered is the build saved and the screen closed.
        assertFalse(build.isFinishing)
        enter(build, "Saved on leaving")
        assertTrue(build.isFinishing)
        assertEquals(listOf("Saved on leaving"), builds.map { it.name })
    }
}
