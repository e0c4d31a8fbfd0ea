/*
 * Shows the saved builds from the app database in a RecyclerView, or an empty placeholder when
 * there are none. Opening a build or starting a new one goes to MyBuildActivity through the "_sp"
 * preferences. The chosen currency and its rate persist in "_pref", and every currency change
 * rebuilds the adapter with them. Deletion takes two steps: onItemRemove records the build and its
 * position and opens a confirmation, and the positive-button callback deletes only while
 * dialogFlag is 0.
 */
package com.garberio.android.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.R
import com.garberio.android.adapter.AllBuildAdapter
import com.garberio.android.databinding.ActivityMainBinding
import com.garberio.android.fragment.AlertDialogFragment
import com.garberio.android.fragment.CurrencyDialogFragment
import com.garberio.android.modal.Build
import com.garberio.android.utils.AppDatabase
import com.google.android.material.floatingactionbutton.FloatingActionButton

class MainActivity : AppCompatActivity(), AllBuildAdapter.Listener,
    AlertDialogFragment.Listener, CurrencyDialogFragment.Listener {

    private lateinit var binding: ActivityMainBinding
    private lateinit var sp: SharedPreferences
    private lateinit var pref: SharedPreferences
    private lateinit var allBuildList: MutableList<Build>
    private lateinit var build: Build
    /**
     * Position of the build awaiting deletion, set in onItemRemove and read when the deletion is
     * confirmed.
     */
    private var adapterPosition = -1
    /**
     * 0 means a delete confirmation is open; 1 marks an information-only dialog, whose OK button
     * does nothing.
     */
    private var dialogFlag = -1
    private var currency = ""
    /**
     * Multiplier handed to the adapter together with the currency code; 1.0 leaves prices
     * unchanged.
     */
    private var currencyRate = 1.0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // "_sp" carries the build handed to MyBuildActivity and is cleared before each handoff;
        // "_pref" holds the currency settings.
        sp = getSharedPreferences("_sp", Context.MODE_PRIVATE)
        pref = getSharedPreferences("_pref", Context.MODE_PRIVATE)
        currency = pref.getString("_currency", "USD").toString()
        // The rate is stored as a string, so it is parsed back here; the default "1.0" gives 1.0.
        currencyRate = pref.getString("currency_rate", "1.0")!!.toDouble()
        supportActionBar?.title = "All builds"
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            // Clearing removes any build id, name or list from an earlier item before
            // MyBuildActivity opens.
            sp.edit().apply {
                clear()
                apply()
            }
            // Goto my build activity
            startActivity(Intent(this, MyBuildActivity::class.java))
        }
        // Loaded here, and again in onRestart, so the list is always initialized before onResume
        // reads it.
        allBuildList = AppDatabase.getInstance(this).buildDao().getAllBuild()
    }


    override fun onRestart() {
        super.onRestart()
        // Reloads when returning from MyBuildActivity so the list reflects changes saved there.
        allBuildList = AppDatabase.getInstance(this).buildDao().getAllBuild()
    }


    override fun onResume() {
        super.onResume()
        if (allBuildList.isEmpty()) {
            goneRecyclerView()
        } else {
            visibleRecyclerView()
            // Set up recycler view
            findViewById<RecyclerView>(R.id.recycler_view_all_build).apply {
                // A new adapter is made on each resume so it uses the current list, currency and
                // rate.
                adapter = AllBuildAdapter(this@MainActivity, allBuildList, currency, currencyRate)
                setHasFixedSize(true)
            }
        }
    }


    private fun setCurrencyRate() {
        // For example, currency "EUR" gives 0.818217; an unlisted code such as "USD" falls to 1.0.
        currencyRate = when (currency) {
            "CAD" -> 1.26968
            "EUR" -> .818217
            "GBP" -> .736991
            "INR" -> 73.3548
            "PHP" -> 48.0968
            "PLN" -> 3.69176
            "RON" -> 3.9864
            "RUB" -> 73.8938
            else -> 1.0
        }
        // Saved so the next onCreate restores the same rate without recomputing it.
        pref.edit().apply {
            putString("currency_rate", currencyRate.toString())
            apply()
        }
    }


    private fun goneRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view_all_build).visibility = View.GONE
        findViewById<LinearLayout>(R.id.empty_view_all_build).visibility = View.VISIBLE
    }


    private fun visibleRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view_all_build).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.empty_view_all_build).visibility = View.GONE
    }


    private fun showAlertDialog(title: String?, msg: String?, positiveStr: String?, negativeStr: String?) {
        val alertDialog = AlertDialogFragment(title, msg, positiveStr, negativeStr)
        alertDialog.show(supportFragmentManager, "alert_dialog_fragment")
    }


    /**
     * Uses the radio button's text as the currency code and stores the button id so the currency
     * dialog can preselect it later. It then recomputes the rate, warns for any currency other
     * than USD, and installs a new adapter so prices redraw.
     */
    fun onRadioButtonClick(view: View) {
        if (view is RadioButton) {
            if (view.isChecked) {
                currency = view.text.toString()
                pref.edit().apply {
                    putInt("checked_radio_id", view.id)
                    putString("_currency", currency)
                    apply()
                }
            }
        }
        setCurrencyRate()
        if (currency != "USD") {
            val msg = "Exact prices are from US region only. Selected currency " +
                    currency + " is only a conversion from US $ for your convenience."
            // Marks the warning as information-only so its OK button does not trigger a deletion.
            dialogFlag = 1
            showAlertDialog(null, msg, "OK", null)
        }
        findViewById<RecyclerView>(R.id.recycler_view_all_build).apply {
            adapter = AllBuildAdapter(this@MainActivity, allBuildList, currency, currencyRate)
        }
    }


    override fun onRadioCheckedChange(dialog: DialogFragment) {
        dialog.dismiss()
    }


    /**
     * Clears "_sp" and writes this build's id, name and JSON there for MyBuildActivity to load.
     */
    override fun onItemClick(build: Build) {
        sp.edit().apply {
            clear()
            putInt("build_id", build.id)
            putString("build_name", build.name)
            putString("my_build_list", build.json)
            apply()
        }
        // Goto my build
        startActivity(Intent(this@MainActivity, MyBuildActivity::class.java))
    }


    override fun onItemRemove(build: Build, position: Int) {
        this.build = build
        adapterPosition = position
        dialogFlag = 0
        // The build's name becomes the dialog message.
        showAlertDialog("Delete build?", build.name, "Delete", "Cancel")
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_activity_menu, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navAbout -> {
                val msg = resources.getString(R.string.about)
                dialogFlag = 1
                showAlertDialog(null, msg, "OK", null)
            }
            R.id.navRate -> {
                val uri = Uri.parse(resources.getString(R.string.app_url))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Limits the view intent to the Play Store app.
                intent.setPackage("com.android.vending")
                startActivity(intent)
            }
            R.id.navCurrency -> {
                // Returns 0 when no currency has been chosen yet.
                val radioChecked = pref.getInt("checked_radio_id", 0)
                val currencyDialogFragment = CurrencyDialogFragment(radioChecked)
                currencyDialogFragment.show(supportFragmentManager, "CurrencyDialogFragment")
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    /**
     * The build is removed from the list before notifyItemRemoved so the adapter's item count
     * matches. The database is queried again to decide whether the empty view should be shown.
     */
    override fun onAlertDialogPositiveBtnClick(dialog: DialogFragment) {
        if (dialogFlag == 0) {
            val dao = AppDatabase.getInstance(this).buildDao()
            dao.delete(build)
            allBuildList.removeAt(adapterPosition)
            findViewById<RecyclerView>(R.id.recycler_view_all_build).adapter?.apply {
                notifyItemRemoved(adapterPosition)
            }
            if (dao.getAllBuild().isEmpty()) goneRecyclerView()
        }
    }


    override fun onAlertDialogNegativeBtnClick(dialog: DialogFragment) {}


    companion object {
        private const val TAG = "main_act"
    }
}
