/*
 * Drives the build list screen under Robolectric. Each test seeds builds straight into the
 * database through Screens.saveBuild, starts MainActivity, and then checks cards, dialogs, menu
 * actions and started intents. Moving to another screen goes through Screens.next, which stops the
 * list and starts the activity it launched. The chosen currency is written to shared preferences
 * and read back by every later screen, and several tests rely on that. tearDown has to run after
 * each test, because the database and Glide are process-wide and would otherwise carry builds from
 * one test into the next.
 */
package com.garberio.android

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.activity.MainActivity
import com.garberio.android.activity.MyBuildActivity
import com.garberio.android.adapter.AllBuildAdapter
import com.garberio.android.adapter.MyBuildAdapter
import com.garberio.android.modal.Part
import com.garberio.android.utils.PriceFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs the activities, menus and dialogs on the JVM, and Screens.idle drains the main
 * looper so posted work finishes before each assertion.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * The last constructor argument is the price that totals add up. Across these five parts the
     * prices sum to 1,129.95.
     */
    private val cpu = Part("AMD Ryzen 5 3600 6-Core", "AM4", "3.6 to 4.2 GHz", "None", "65 W", null, 199.99)
    private val board = Part("MSI MPG X570 GAMING PLUS", "AM4", "ATX", "4", "128 GB", null, 169.99)
    private val gpu = Part("ASUS GeForce RTX 3070 DUAL", "GeForce RTX 3070", "8 GB", "1.76 GHz", "220 W", null, 599.99)
    private val ram = Part("Corsair Vengeance LPX 16 GB", "DDR4-3200", "2 x 8GB", "16", null, null, 69.99)
    private val disk = Part("Crucial MX500 1 TB", "SSD", "2.5\"", "SATA 6 Gb/s", null, null, 89.99)

    @After
    fun tearDown() = Screens.reset()

    /**
     * Each call builds a new MainActivity, so anything a second call shows must come from stored
     * state.
     */
    private fun main() = Screens.start(MainActivity::class.java)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Clicking the radio button alone applies the currency, with no confirm button. The dialog
     * fragment therefore has to be found by its tag before the click.
     */
    private fun chooseCurrency(activity: MainActivity, buttonId: Int) {
        Screens.menu(activity, R.id.navCurrency)
        val dialog = Screens.dialog(activity, "CurrencyDialogFragment")
        Screens.click(dialog.findViewById<RadioButton>(buttonId)!!)
    }

    /**
     * Gives null when no fragment carries that tag, which is how the USD case shows that no
     * conversion notice appeared.
     */
    private fun notice(activity: AppCompatActivity) =
        (activity.supportFragmentManager.findFragmentByTag("alert_dialog_fragment") as DialogFragment?)?.dialog as AlertDialog?

    /** A card per build with name, total, the first three parts and the count of the rest. */
    @Test
    fun listShowsEachBuildAsACard() {
        // Map keys are slot numbers. The card total is 199.99 + 169.99 + 599.99 + 69.99 + 89.99 =
        // 1,129.95, shown with a thousands separator.
        Screens.saveBuild("Gaming", mapOf(0 to cpu, 1 to board, 2 to gpu, 3 to ram, 4 to disk))
        // Only slot 6 is filled and its price is 0.0, so this card hides its total and shows a
        // single part line.
        Screens.saveBuild("Unpriced", mapOf(6 to Part("NZXT H510", null, null, null, null, null, 0.0)))
        val activity = main()

        val card = Screens.row(activity, R.id.recycler_view_all_build, 0)
        assertEquals("Gaming", text(card, R.id.tv_build_name))
        assertEquals("$1,129.95", text(card, R.id.tv_total_price))
        assertEquals("Processor", text(card, R.id.tv_hardware_1))
        assertEquals(cpu.name, text(card, R.id.tv_part_1))
        // The third part line is labelled from slot 2, which holds the video card in this build.
        assertEquals("Video Card", text(card, R.id.tv_hardware_3))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.iv_part3_image).visibility)
        // Five parts with three shown leaves 5 - 3 = 2 for the footer line.
        assertEquals("+ 2 More Parts", text(card, R.id.tv_more))

        val unpriced = Screens.row(activity, R.id.recycler_view_all_build, 1)
        assertEquals(View.GONE, unpriced.findViewById<View>(R.id.tv_total_price).visibility)
        assertEquals("Case", text(unpriced, R.id.tv_hardware_1))
        // With one part, the second part line and the more-parts line are hidden rather than left
        // empty.
        assertEquals(View.GONE, unpriced.findViewById<View>(R.id.tv_part_2).visibility)
        assertEquals(View.GONE, unpriced.findViewById<View>(R.id.tv_more).visibility)

        // the first card's view recycled for the one-part build shows only that part
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_all_build)
        (list.adapter as AllBuildAdapter).bindViewHolder(list.getChildViewHolder(card) as AllBuildAdapter.ViewHolder, 1)
        // Rebinding the first card's holder at position 1 shows that each bind resets every line.
        // Without that, views left visible by the five-part build would remain on the one-part
        // build.
        assertEquals("Case", text(card, R.id.tv_hardware_1))
        for (id in listOf(R.id.tv_part_2, R.id.iv_part3_image, R.id.tv_more)) assertEquals(View.GONE, card.findViewById<View>(id).visibility)
    }

    /** Tapping a card opens the build read-only. */
    @Test
    fun tappingACardOpensTheBuild() {
        Screens.saveBuild("Gaming", mapOf(0 to cpu, 1 to board, 3 to ram))
        val activity = main()
        Screens.click(Screens.row(activity, R.id.recycler_view_all_build, 0))

        // The new activity is started from the intent the card tap queued.
        val build = Screens.next(activity) as MyBuildActivity
        assertEquals("Gaming", build.supportActionBar!!.title)
        assertTrue(build.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_my_build).adapter is MyBuildAdapter)
        assertEquals(cpu.name, text(Screens.row(build, R.id.recycler_view_my_build, 0), R.id.tv_part_name))
        // 199.99 + 169.99 + 69.99 = 439.97.
        assertEquals("$439.97", build.findViewById<TextView>(R.id.tv_total).text.toString())
        assertEquals("149 W", build.findViewById<TextView>(R.id.tv_wattage).text.toString())
        // Processor and board both carry AM4, and the screen reports the set as compatible.
        assertEquals("COMPATIBLE", build.findViewById<TextView>(R.id.tv_compatibility).text.toString())
    }

    /** The remove button asks first; Cancel keeps the build, Delete removes it, then the empty view shows. */
    @Test
    fun deletingTheLastBuildShowsTheEmptyView() {
        Screens.saveBuild("Gaming", mapOf(0 to cpu))
        val activity = main()

        // The remove button only opens a confirmation dialog under the alert_dialog_fragment tag;
        // nothing is deleted yet.
        Screens.click(Screens.row(activity, R.id.recycler_view_all_build, 0).findViewById(R.id.ib_remove))
        var dialog = Screens.dialog(activity, "alert_dialog_fragment")
        assertEquals("Delete build?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Cancel keeps the row, which is checked directly through the DAO.
        Screens.press(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(1, Screens.db.buildDao().getAllBuild().size)

        val card = Screens.row(activity, R.id.recycler_view_all_build, 0)
        Screens.click(card.findViewById(R.id.ib_remove))
        dialog = Screens.dialog(activity, "alert_dialog_fragment")
        // Delete removes the only build from the database.
        Screens.press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(Screens.db.buildDao().getAllBuild().isEmpty())
        // taps on the removed card are ignored
        Screens.click(card.findViewById(R.id.ib_remove))
        Screens.click(card)
        // The taps on the old card view queued no activity to start.
        assertNull(shadowOf(activity).nextStartedActivity)
        // With no builds left, the empty view replaces the list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view_all_build).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view_all_build).visibility)
    }

    /** A currency other than USD shows the notice, converts the prices and is kept for later screens. */
    @Test
    fun choosingACurrencyConvertsPricesAndIsKept() {
        Screens.saveBuild("Gaming", mapOf(0 to cpu, 1 to board))
        val activity = main()
        chooseCurrency(activity, R.id.rb_eur)

        val msg = notice(activity)!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(msg.contains("Selected currency EUR is only a conversion"))
        // The expected text uses the app's own formatter on the two parts' USD total times the EUR
        // rate: 369.98 × 0.818217 ≈ 302.72.
        assertEquals(PriceFormatter.format(369.98 * .818217, "EUR"),
            text(Screens.row(activity, R.id.recycler_view_all_build, 0), R.id.tv_total_price))

        // This fresh MainActivity has no state from the first one, so the euro total can only come
        // from the stored choice.
        val again = main()
        assertEquals("€302.72", text(Screens.row(again, R.id.recycler_view_all_build, 0), R.id.tv_total_price))
        Screens.menu(again, R.id.navCurrency)
        assertTrue(Screens.dialog(again, "CurrencyDialogFragment").findViewById<RadioButton>(R.id.rb_eur)!!.isChecked)
        Screens.click(Screens.row(again, R.id.recycler_view_all_build, 0))
        // The build screen opened from this list shows its total in the same stored currency.
        assertEquals("€302.72", (Screens.next(again) as MyBuildActivity).findViewById<TextView>(R.id.tv_total).text.toString())

        val back = main()
        chooseCurrency(back, R.id.rb_usd)
        // Switching back to USD shows no notice and puts prices back in dollars.
        assertNull(notice(back))
        assertEquals("$369.98", text(Screens.row(back, R.id.recycler_view_all_build, 0), R.id.tv_total_price))
    }

    /** The rate table: each currency's fixed rate from USD is what the app stores and uses. */
    @Test
    fun rateTable() {
        // One entry per currency button, paired with the rate the app should store. mapOf keeps
        // insertion order, so the loop visits RUB last.
        val rates = mapOf(R.id.rb_usd to 1.0, R.id.rb_cad to 1.26968, R.id.rb_eur to .818217, R.id.rb_gbp to .736991,
            R.id.rb_inr to 73.3548, R.id.rb_php to 48.0968, R.id.rb_pln to 3.69176, R.id.rb_ron to 3.9864, R.id.rb_rub to 73.8938)
        val activity = main()
        // Mode 0 is a private preferences file. The app keeps the rate under currency_rate and the
        // currency code under _currency.
        val pref = activity.getSharedPreferences("_pref", 0)
        for ((button, rate) in rates) {
            chooseCurrency(activity, button)
            // The rate is stored as the text of a Double, so 1.26968 must match "1.26968".
            assertEquals(rate.toString(), pref.getString("currency_rate", null))
        }
        assertEquals("RUB", pref.getString("_currency", null))
    }

    /** About shows the about text. */
    @Test
    fun aboutShowsTheAboutText() {
        val activity = main()
        Screens.menu(activity, R.id.navAbout)
        val msg = Screens.dialog(activity, "alert_dialog_fragment").findViewById<TextView>(android.R.id.message)!!
        assertEquals(activity.getString(R.string.about), msg.text.toString())
    }

    /** Rate opens the app's store page in the store app. */
    @Test
    fun rateOpensTheStorePage() {
        val activity = main()
        Screens.menu(activity, R.id.navRate)
        // This menu item opens no dialog; it starts an activity at once, which is read back from
        // the started-intent queue.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.app_url), intent.data.toString())
        // Setting the package limits the view intent to the store app.
        assertEquals("com.android.vending", intent.`package`)
    }
}
