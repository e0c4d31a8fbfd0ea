/*
 * Lets the user pick filter options for one hardware part, chosen by the stored part_flag, and
 * saves them to shared preferences. onCreate loads the part's category names, restores the checked
 * options and per-category counts saved by an earlier apply, and shows the first category.
 * Clicking a category reloads its option names from the DAO and picks out that category's checked
 * entries. Each checkbox change edits the combined checked list and recounts that category.
 * Selections stay in memory until Apply writes them, while Clear all wipes both memory and the
 * stored keys at once.
 */
package com.garberio.android.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.R
import com.garberio.android.adapter.FilterCategoryAdapter
import com.garberio.android.adapter.FilterOptionAdapter
import com.garberio.android.databinding.ActivityFilterBinding
import com.garberio.android.modal.FilterOption
import com.garberio.android.utils.AppDatabase
import com.garberio.android.utils.FilterOptionsDao
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class FilterActivity : AppCompatActivity(),
    FilterCategoryAdapter.Listener, FilterOptionAdapter.Listener {

    private lateinit var binding: ActivityFilterBinding
    private lateinit var filterOptionsDao: FilterOptionsDao
    private lateinit var sp: SharedPreferences
    /**
     * Index of the category whose options are shown; populateOptions sets it and onCheckedChange
     * reads it to tag and count new entries.
     */
    private var selCategoryIndex = 0  // 0,1,2,3,4,...
    /**
     * Checked options of every category of this part, each tagged with its category index and row
     * position; this list is what Apply saves.
     */
    private var allCheckedFilterOptionList: MutableList<FilterOption> = ArrayList()
    /**
     * The part of the combined list that belongs to the shown category, rebuilt on each category
     * switch and handed to the options adapter.
     */
    private val checkedFilterOptionList: MutableList<FilterOption> = ArrayList()

    private var partFlag = -1
    private var categoryNameArr: Array<String> = arrayOf()
    /**
     * Checked count per category index, kept at least as long as categoryNameArr so it can be
     * indexed by selCategoryIndex.
     */
    private var numFiltersList: MutableList<Int> = ArrayList()
    private var optionNameList: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(this.binding.root)

        filterOptionsDao = AppDatabase.getInstance(this).filterOptionsDao()
        sp = getSharedPreferences("_sp", MODE_PRIVATE)
        // Defaults to 0 when nothing is stored; the value must be a valid index into hardware_arr
        // or the lookup below throws.
        partFlag = sp.getInt("part_flag", 0)
        val hardwareArr = resources.getStringArray(R.array.hardware_arr)
        val hardwareName = hardwareArr[partFlag]
        supportActionBar?.let {it.setDisplayHomeAsUpEnabled(true); it.title = "Filter $hardwareName"}

        // Parts 4 and 12 share the storage categories and parts 8 and 9 share the cooler ones; any
        // other value, such as 11, gets the mouse categories.
        val catResArr = when(partFlag) {
            0 -> R.array.processor_filter_category  //"Processor"
            1 -> R.array.mb_filter_category  //"Motherboard"
            2 -> R.array.gpu_filter_category  //"Video Card"
            3 -> R.array.ram_filter_category  //"Ram"
            4, 12 -> R.array.storage_filter_category  //"Internal Hard Drive", "External Hard Drive"
            5 -> R.array.psu_filter_category  //"Power Supply"
            6 -> R.array.case_filter_category  //"Case"
            7 -> R.array.monitor_filter_category  //"Monitor"
            8, 9 -> R.array.cooler_filter_category  //"Cpu Cooler", "Case Fan",
            10 -> R.array.keyboard_filter_category  //"Keyboard"
            else -> R.array.mouse_filter_category  //"Mouse"
        }
        categoryNameArr = resources.getStringArray(catResArr)

        val allFilterArrStr = sp.getString("all_checked_filter_option_list", null)
        allFilterArrStr?.let {
            // The TypeToken keeps the generic element type, so Gson builds FilterOption objects
            // rather than plain maps.
            val type: Type = object : TypeToken<List<FilterOption?>?>() {}.type
            allCheckedFilterOptionList = Gson().fromJson(allFilterArrStr, type)
        }

        val numFiltersListStr = sp.getString("num_filters_list", null)
        if (numFiltersListStr != null) {
            // Saved counts are reused as they are; counts saved for a part with fewer categories
            // are padded with zeros so that numFiltersList[selCategoryIndex] stays in range.
            numFiltersList = Gson().fromJson(
                numFiltersListStr,
                object : TypeToken<List<Int?>?>() {}.type
            )
            for (i in numFiltersList.size until categoryNameArr.size) numFiltersList.add(0)
        } else {
            for (i in categoryNameArr.indices) numFiltersList.add(0)
        }

        val categoryRV: RecyclerView = findViewById(R.id.recycler_view_category)
        categoryRV.layoutManager = LinearLayoutManager(this)
        categoryRV.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        categoryRV.adapter = FilterCategoryAdapter(this, categoryNameArr, numFiltersList)
        // Shows the first category's options at start, which also sets selCategoryIndex to 0.
        populateOptions(0)

        // Counts are zeroed in place and the stored keys are removed at once, so the cleared state
        // holds even if the user leaves without applying; is_filter_apply is left as it was.
        findViewById<Button>(R.id.btn_clear_all).setOnClickListener {
            allCheckedFilterOptionList.clear()
            checkedFilterOptionList.clear()
            for (i in 0 until numFiltersList.size){
                numFiltersList[i] = 0
            }

            val sharedPreferencesEditor = sp.edit()
            sharedPreferencesEditor.remove("all_checked_filter_option_list")
            sharedPreferencesEditor.remove("num_filters_list")
            sharedPreferencesEditor.apply()

            findViewById<RecyclerView>(R.id.recycler_view_category).adapter?.notifyDataSetChanged()
            setFilterOptionAdapter()
        }

        findViewById<Button>(R.id.btn_apply).setOnClickListener {
            // An empty selection removes the stored list and counts from an earlier apply, so no
            // filter is left to apply.
            if (allCheckedFilterOptionList.isNotEmpty()) {
                val sharedPreferencesEditor = sp.edit()
                sharedPreferencesEditor.putString("all_checked_filter_option_list", Gson().toJson(allCheckedFilterOptionList))
                sharedPreferencesEditor.putString("num_filters_list", Gson().toJson(numFiltersList))
                sharedPreferencesEditor.putBoolean("is_filter_apply", true)
                sharedPreferencesEditor.apply()
            } else {
                val sharedPreferencesEditor = sp.edit()
                sharedPreferencesEditor.remove("all_checked_filter_option_list")
                sharedPreferencesEditor.remove("num_filters_list")
                sharedPreferencesEditor.putBoolean("is_filter_apply", true)
                sharedPreferencesEditor.apply()
            }

            // Returns to the previous screen right after the edits are queued; apply writes them
            // in the background.
            super.onBackPressed()
        }
    }

    private fun populateOptions(categoryPosition: Int) {
        selCategoryIndex = categoryPosition
        // Each branch picks the DAO query for the part and category, and any position past the
        // listed ones falls to the last query. For example, Ram positions 1 and 5 both run ramKit.
        optionNameList = when (partFlag) {
            0 -> {  //"Processor"
                when (categoryPosition) {
                    0 -> filterOptionsDao.processorBrand()
                    1 -> filterOptionsDao.processorCores()
                    2 -> filterOptionsDao.processorSocket()
                    else -> filterOptionsDao.processorSeries()
                }
            }

            1 -> {  //"Motherboard"
                when (categoryPosition) {
                    0 -> filterOptionsDao.mbBrand()
                    1 -> filterOptionsDao.mbSocket()
                    2 -> filterOptionsDao.mbFormFactor()
                    3 -> filterOptionsDao.mbRamSlots()
                    else -> filterOptionsDao.mbMaxRam()
                }
            }

            2 -> {  //"Video Card"
                when (categoryPosition) {
                    0 -> filterOptionsDao.graphicsBrand()
                    1 -> filterOptionsDao.graphicsGpu()
                    else -> filterOptionsDao.graphicsMemory()
                }
            }

            3 -> {  //"Ram"
                when (categoryPosition) {
                    0 -> filterOptionsDao.ramBrand()
                    else -> filterOptionsDao.ramKit()
                }
            }

            4, 12 -> {  //"Internal Hard Drive", "External Harddrive"
                when (categoryPosition) {
                    0 -> filterOptionsDao.storageBrand()
                    1 -> filterOptionsDao.storageCapacity()
                    2 -> filterOptionsDao.storageType()
                    3 -> filterOptionsDao.storageFormFactor()
                    else -> filterOptionsDao.storageInterface()
                }
            }

            5 -> {  //"Power Supply"
                when (categoryPosition) {
                    0 -> filterOptionsDao.psuBrand()
                    1 -> filterOptionsDao.psuFormFactor()
                    2 -> filterOptionsDao.psuRating()
                    3 -> filterOptionsDao.psuWattage()
                    else -> filterOptionsDao.psuModular()
                }
            }

            6 -> {  //"Case"
                when (categoryPosition) {
                    0 -> filterOptionsDao.caseBrand()
                    1 -> filterOptionsDao.caseFormFactor()
                    else -> filterOptionsDao.caseSidePanel()
                }
            }

            7 -> {  //"Monitor"
                when (categoryPosition) {
                    0 -> filterOptionsDao.monitorBrand()
                    1 -> filterOptionsDao.monitorSize()
                    2 -> filterOptionsDao.monitorResolution()
                    3 -> filterOptionsDao.monitorRefRate()
                    4 -> filterOptionsDao.monitorPanel()
                    else -> filterOptionsDao.monitorRespTime()
                }
            }

            // Cooler and fan share one category list but read different DAO queries.
            8 -> {  //"Cpu Cooler"
                if (categoryPosition == 0) {
                    filterOptionsDao.coolerBrand()
                } else {
                    filterOptionsDao.coolerSize()
                }
            }

            9 -> {  //"Case Fan"
                if (categoryPosition == 0) {
                    filterOptionsDao.fanBrand()
                } else {
                    filterOptionsDao.fanSize()
                }
            }

            10 -> {  //"Keyboard"
                when (categoryPosition) {
                    0 -> filterOptionsDao.keyboardBrand()
                    1 -> filterOptionsDao.keyboardConnection()
                    2 -> filterOptionsDao.keyboardType()
                    else -> filterOptionsDao.keyboardBacklit()
                }
            }

            else -> {  //"Mouse"
                when (categoryPosition) {
                    0 -> filterOptionsDao.mouseBrand()
                    1 -> filterOptionsDao.mouseConnection()
                    else -> filterOptionsDao.mouseTracking()
                }
            }
        }
        // Duplicate names are dropped, so the row positions that identify checked options index
        // this de-duplicated list.
        optionNameList = optionNameList.distinct()

        // The new category starts from its own checked options, none when nothing is saved.
        checkedFilterOptionList.clear()
        if (allCheckedFilterOptionList.isNotEmpty()) {
            // Sorting first fixes the order in which the shown category's entries are copied; the
            // order itself comes from FilterOption's own comparison.
            allCheckedFilterOptionList.sort()
            for (option in allCheckedFilterOptionList) {
                if (option.categoryIndex == categoryPosition) checkedFilterOptionList.add(option)
            }
        }
        setFilterOptionAdapter()
    }

    private fun setFilterOptionAdapter() {
        val optionsRV: RecyclerView = findViewById(R.id.recycler_view_options)
        // Keeps as many offscreen row views cached as there are options, so rows can be kept
        // rather than rebound as they scroll.
        optionsRV.setItemViewCacheSize(optionNameList.size)
        optionsRV.layoutManager = LinearLayoutManager(this)
        // A new layout manager and adapter are built on every call, so the option list is redrawn
        // from checkedFilterOptionList after each category switch or clear.
        optionsRV.adapter = FilterOptionAdapter(this, checkedFilterOptionList, optionNameList.toMutableList())
    }

    override fun onCategoryItemClick(position: Int) {
        populateOptions(position)
    }

    /**
     * Works on the combined list: it first drops any entry with the same category and row, then
     * adds one back if checked, then recounts. For example, if category 1 holds two entries and
     * row 3 is checked, nothing matches, one entry is added and numFiltersList[1] becomes 3.
     * Unchecking row 3 removes it and the count returns to 2. Checking the same row twice still
     * leaves one entry.
     */
    override fun onCheckedChange(optionName: String, isChecked: Boolean, adapterPosition: Int) {
        // An iterator is used so entries can be removed while walking the list.
        val iterator = allCheckedFilterOptionList.iterator()
        while (iterator.hasNext()) {
            val option = iterator.next()
            if (option.categoryIndex == selCategoryIndex && option.position == adapterPosition) {
                iterator.remove()
            }
        }

        if (isChecked) {
            allCheckedFilterOptionList.add(FilterOption(selCategoryIndex, true, adapterPosition, optionName))
        }

        var num = 0
        for (option in allCheckedFilterOptionList) {
            if (option.categoryIndex == selCategoryIndex) num++
        }
        numFiltersList[selCategoryIndex] = num
        // Only the shown category's row is redrawn with its new count.
        findViewById<RecyclerView>(R.id.recycler_view_category).adapter?.
        notifyItemChanged(selCategoryIndex)
    }

    /**
     * The action bar's up arrow acts like back and does not write the current selection.
     */
    override fun onSupportNavigateUp(): Boolean {
        super.onBackPressed()
        return true
    }

    companion object {
        private const val TAG = "filter_act"
    }
}
