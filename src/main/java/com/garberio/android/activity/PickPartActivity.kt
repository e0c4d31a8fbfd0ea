/*
 * Shows the parts of one hardware kind for the user to choose from, and stores the chosen part
 * into a saved build. The kind is the "part_flag" index read from the "_sp" preferences.
 * setPartList reads rows from the database and turns them into Part rows in partList, and keeps a
 * full copy in defaultList. populateItems narrows that list by compatibility, and filterPartList
 * matches it against the saved filter options. setRecyclerView then hands partList to a new
 * PickPartAdapter. The adapter calls back through the Listener methods to pick a part, enlarge an
 * image or report search results. filterPartList only matches against defaultList, so it finds
 * parts only after setPartList has filled that list in an earlier call.
 */
package com.garberio.android.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.edit
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.R
import com.garberio.android.adapter.PickPartAdapter
import com.garberio.android.databinding.ActivityPickPartBinding
import com.garberio.android.fragment.ImageDialogFragment
import com.garberio.android.modal.FilterOption
import com.garberio.android.modal.Part
import com.garberio.android.utils.AppDatabase
import com.garberio.android.utils.SetCheck
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern

/**
 * The PickPartAdapter.Listener methods onItemClick, onImageClick and onSearchResult are the
 * adapter's way back into this screen.
 */
class PickPartActivity : AppCompatActivity(), PickPartAdapter.Listener {
    companion object {
        private const val TAG = "pick_part_act"
    }

    private lateinit var binding: ActivityPickPartBinding
    /**
     * "_sp" holds part_flag, my_build_list, the saved filter options and the compatibility keys;
     * pref ("_pref") holds only the currency name and rate.
     */
    private lateinit var sp: SharedPreferences
    private lateinit var pref: SharedPreferences
    private lateinit var pickPartAdapter: PickPartAdapter
    /**
     * Indexed by partFlag, so slot N holds the chosen part of hardware kind N. It is assigned only
     * when "my_build_list" is stored; otherwise any read in visibleRecyclerView or onItemClick
     * throws for an uninitialized lateinit.
     */
    private lateinit var myBuildList: MutableList<Part>
    /**
     * The rows on screen: setRecyclerView passes this list to each new adapter, and sorting
     * reorders it in place before notifying the adapter.
     */
    private val partList = ArrayList<Part>()
    /**
     * Scratch list reused by setPartList (rows moved to the end), populateItems (compatible rows)
     * and sortApplied (zero-price rows); each user clears it first.
     */
    private val tempList = ArrayList<Part>()
    /**
     * Full unfiltered copy made at the end of setPartList; filterPartList reads only this list.
     */
    private val defaultList = ArrayList<Part>()
    /**
     * Selects the string in hardware_arr, the slot in myBuildList, the database query in
     * setPartList and the field tweaks in filterPartList.
     */
    private var partFlag = -1
    /**
     * First the display title, then its lowercased, space-free form used as a path segment by
     * fixImageURL.
     */
    private var hardware = ""
    /**
     * State of the compatibility checkbox; populateItems applies SetCheck only while it is true.
     */
    private var isChecked = true
    /**
     * True when the last filterPartList call kept at least one part; opening search reloads the
     * full list only while this is false.
     */
    private var isFiltered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPickPartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pref = getSharedPreferences("_pref", MODE_PRIVATE)
        sp = getSharedPreferences("_sp", MODE_PRIVATE)
        // A missing key gives 0, and hardware_arr must have an entry at whatever index is stored,
        // or the lookup throws.
        partFlag = sp.getInt("part_flag", 0)
        hardware = resources.getStringArray(R.array.hardware_arr)[partFlag]

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = hardware
        }
        // The title is set first so it keeps the display text; e.g. "Case Fan" would become
        // "casefan" here.
        hardware = removeWhiteSpace(hardware)

        val compCheckbox: CheckBox = findViewById(R.id.checkbox_comp)
        // Toggling reloads from the database and drops any filter result already on screen.
        compCheckbox.setOnCheckedChangeListener { _, checked ->
            isChecked = checked
            visibleRecyclerView()
            populateItems()
        }

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view_pick_part)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PickPartActivity)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
        }

        // This must run before filterPartList, because that calls visibleRecyclerView, which reads
        // myBuildList when partFlag is 0 or 1.
        sp.getString("my_build_list", null)?.also {
            val type = object : TypeToken<List<Part>>() {}.type
            myBuildList = Gson().fromJson(it, type)
        }
        filterPartList()
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is cleared after use, so coming back again without a new apply does not filter
        // again.
        if (sp.getBoolean("is_filter_apply", false)) {
            filterPartList()
            sp.edit {
                putBoolean("is_filter_apply", false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the saved options means the next time this screen opens it starts unfiltered.
        sp.edit {
            remove("all_checked_filter_option_list")
            remove("num_filters_list")
        }
    }

    /**
     * Options of the same category are ORed and categories are ANDed. The loop assumes the sort
     * places each category's options next to each other, with the highest categoryIndex last.
     * Example: options A and B in category 0 and C in category 2, so maxIndex is 2. If a part
     * fails A, the next option B has the same category, so it steps back and tries B. If B
     * matches, category 0 is not the last one, so the loop skips ahead to C. If C matches, the
     * part is added. A part that fails C has no next option and is dropped.
     */
    private fun filterPartList() {
        val json = sp.getString("all_checked_filter_option_list", null)
        json?.also {
            val type = object : TypeToken<List<FilterOption>>() {}.type
            val allCheckedFilterOptionList: MutableList<FilterOption> =
                Gson().fromJson(it, type)
            val filterList = ArrayList<Part>()
            val set: MutableSet<Int> = mutableSetOf()
            allCheckedFilterOptionList.sort()

            for (option in allCheckedFilterOptionList) {
                set.add(option.categoryIndex)
            }
            // maxIndex is null only for an empty option list; then no part is ever added and the
            // empty view is shown.
            val maxIndex = set.maxOrNull()

            // With an empty defaultList nothing can match, so the result is the empty view.
            if (defaultList.isNotEmpty()) {
                for (part in defaultList) {
                    // Each part walks the option list from the start with its own iterator.
                    val optionList = allCheckedFilterOptionList.listIterator()
                    outer@ while (optionList.hasNext()) {
                        val filterOption = optionList.next()
                        var optionName = filterOption.name.toString()
                        val optionIndex = filterOption.categoryIndex

                        var name = part.name
                        var info1 = part.info1
                        var info2 = part.info2
                        val info3 = part.info3
                        val info4 = part.info4

                        // For this part kind, an "ATX" option must not take "Micro ATX" and "XL
                        // ATX" boards, so info2 is rewritten to a value that the word-boundary
                        // match rejects.
                        if (partFlag == 1 && optionName == "ATX" && (info2 == "Micro ATX" || info2 == "XL ATX")) {
                            info2 = "MicroATX"
                        }
                        // isContain places the keyword between \b word boundaries. A keyword
                        // ending in a quote mark, such as 2.5" followed by a space, finds no
                        // boundary there. Stripping the quote from both sides lets 2.5 match 2.5.
                        if (partFlag == 4 || partFlag == 12) {
                            info2 = info2?.replace("\"", "")
                            optionName = optionName.replace("\"", "")
                        }
                        if (partFlag == 5) {
                            // A "+" in the keyword is a regex quantifier, so "80+" would mean an 8
                            // followed by one or more 0s. Removing it from both the option and
                            // info1 compares plain text.
                            info1 = info1?.replace("+", "")
                            optionName = optionName.replace("+", "")
                        }
                        if (partFlag == 7) {
                            name = name!!.replace("\"", "")
                            optionName = optionName.replace("\"", "")
                        }

                        if (isContain(name, optionName) ||
                            isContain(info1, optionName) ||
                            isContain(info2, optionName) ||
                            isContain(info3, optionName) ||
                            isContain(info4, optionName)
                        ) {
                            // A match in the last category means every category matched
                            if (maxIndex != null) {
                                if (optionIndex == maxIndex) {
                                    filterList.add(part)
                                    break@outer
                                }
                            }
                            // Skip the other options of the matched category
                            while (optionList.hasNext() && optionList.next().categoryIndex == optionIndex) {
                            }
                            optionList.previous()
                        } else {
                            // No option of this category matched: the part is rejected
                            if (optionList.hasNext()) {
                                if (optionList.next().categoryIndex != optionIndex) {
                                    break@outer
                                } else {
                                    // The peeked option belongs to the same category, so step back
                                    // and test it next.
                                    optionList.previous()
                                    continue@outer
                                }
                            }
                        }
                    }
                }
            }
            isFiltered = filterList.isNotEmpty()
            if (isFiltered) {
                visibleRecyclerView()
                partList.clear()
                partList.addAll(filterList)
                setRecyclerView()
            } else {
                goneRecyclerView()
            }
        } ?: run {
            visibleRecyclerView()
            populateItems()
        }
    }

    /**
     * Reloads from the database, then keeps only compatible parts. For processors this needs
     * "mb_chipset" to be stored; for motherboards it needs "processor_gen". In both cases the
     * checkbox must be on. A part is kept only when the SetCheck function returns true.
     */
    private fun populateItems() {
        setPartList()
        when (partFlag) {
            0 -> {
                if (sp.getString("mb_chipset", null) != null && isChecked) {
                    tempList.clear()
                    for (part in partList) {
                        if (SetCheck.processorCompatibility(false, part, sp)) {
                            tempList.add(part)
                        }
                    }
                    partList.clear()
                    partList.addAll(tempList)
                }
            }
            1 -> {
                if (sp.getString("processor_gen", null) != null && isChecked) {
                    tempList.clear()
                    for (part in partList) {
                        if (SetCheck.mbCompatibility(false, part, sp)) {
                            tempList.add(part)
                        }
                    }
                    partList.clear()
                    partList.addAll(tempList)
                }
            }
        }
        setRecyclerView()
    }

    /**
     * Clears all three lists and builds one Part per database row for the current kind.
     * addToPartList sends some rows to tempList, and those are appended after the rest so they end
     * up last. defaultList then copies the result.
     */
    private fun setPartList() {
        defaultList.clear()
        partList.clear()
        tempList.clear()

        val dao = AppDatabase.getInstance(this).partDao()

        when (partFlag) {
            0 -> {
                dao.getAllProcessor().forEach {
                    val name = "${it.name} ${it.cores}"
                    val image = fixImageURL(it.imageUrl)
                    // With only coreSpeed it is used as is. With both, e.g. coreSpeed "3.6 GHz"
                    // and boostSpeed "4.2 GHz", the result is "3.6 to 4.2 GHz".
                    val core = if (it.boostSpeed == null) it.coreSpeed else "${
                        it.coreSpeed!!.split(
                            " "
                        )[0]
                    } to ${it.boostSpeed}"
                    val part = Part(
                        name = name,
                        info1 = it.socket,
                        info2 = core,
                        info3 = it.integratedGraphics,
                        info4 = it.tdp,
                        imageURL = image,
                        price = it.price
                    )
                    addToPartList(part)
                }
            }
            1 -> dao.getAllMotherboard().forEach {
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = it.name,
                    info1 = it.socket,
                    info2 = it.formFactor,
                    info3 = it.ramSlots,
                    info4 = it.maxRam,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
            2 -> dao.getAllGraphicsCard().forEach {
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = it.name,
                    info1 = it.gpu,
                    info2 = it.memory,
                    info3 = it.boostSpeed,
                    info4 = it.tdp,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
            3 -> dao.getAllRam().forEach {
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = it.name,
                    info1 = it.speed,
                    info2 = it.kit,
                    info3 = it.latency,
                    info4 = null,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
            // Flags 4 and 12 read the same storage table.
            4, 12 -> dao.getAllStorage().forEach {
                val name = "${it.name} ${it.capacity}"
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = name,
                    info1 = it.type,
                    info2 = it.formFactor,
                    info3 = it.interfaces,
                    info4 = null,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
            5 -> dao.getAllPsu().forEach {
                val name = "${it.name} ${it.wattage}"
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = name,
                    info1 = it.rating,
                    info2 = it.formFactor,
                    info3 = it.modular,
                    info4 = null,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
            6 -> dao.getAllCase().forEach {
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = it.name,
                    info1 = it.formFactor,
                    info2 = it.hddBay,
                    info3 = it.sidePanel,
                    info4 = it.dvdBay,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
            7 -> dao.getAllMonitor().forEach {
                var name: String
                val words = it.name.split(" ")
                // Three words keep the first two and four words keep the first three. Any other
                // count keeps only the first. Then the last word and the screen size are appended.
                // So "A B C D E" becomes "A E" plus the size, while three or four words come out
                // whole.
                when (words.size) {
                    3 -> {
                        name = "${words[0]} ${words[1]}"
                    }
                    4 -> {
                        name = "${words[0]} ${words[1]} ${words[2]}"
                    }
                    else -> {
                        name = words[0]
                    }
                }
                val last = words[words.size - 1]
                name = "$name $last ${it.screenSize}"
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = name,
                    info1 = it.resolution,
                    info2 = it.refreshRate,
                    info3 = it.panel,
                    info4 = it.responseTime,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
            8 -> dao.getAllCpuCooler().forEach {
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = it.name,
                    info1 = it.fanSpeed,
                    info2 = it.noiseLevel,
                    info3 = it.size,
                    info4 = null,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
            9 -> dao.getAllCaseFan().forEach {
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = it.name,
                    info1 = it.size,
                    info2 = it.fanSpeed,
                    info3 = it.noiseLevel,
                    info4 = it.airflow,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
            10 -> dao.getAllKeyboard().forEach {
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = it.name,
                    info1 = it.connection,
                    info2 = it.type,
                    info3 = it.backlit,
                    info4 = null,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
            11 -> dao.getAllMouse().forEach {
                val image = fixImageURL(it.imageUrl)
                val part = Part(
                    name = it.name,
                    info1 = it.connection,
                    info2 = it.tracking,
                    info3 = it.maxDpi,
                    info4 = null,
                    imageURL = image,
                    price = it.price
                )
                addToPartList(part)
            }
        }
        // Rows set aside by addToPartList go after all others.
        if (tempList.isNotEmpty()) {
            partList.addAll(tempList)
        }
        defaultList.addAll(partList)
    }

    /**
     * For processors, only a missing image URL sends the row to the end. Motherboards and graphics
     * cards keep database order. For every other kind, a missing URL, or one containing "ecx",
     * sends the row to the end.
     */
    private fun addToPartList(part: Part) {
        val url = part.imageURL
        when (partFlag) {
            0 -> url?.also { partList.add(part) } ?: tempList.add(part)
            1, 2 -> partList.add(part)
            else -> {
                url?.also {
                    if (it.contains("ecx")) {
                        tempList.add(part)
                    } else {
                        partList.add(part)
                    }
                }
                    ?: kotlin.run {
                        tempList.add(part)
                    }

            }
        }
    }

    /**
     * A null URL stays null and a URL without "firebase" is returned unchanged.
     */
    private fun fixImageURL(url: String?): String? {
        return url?.let {
            if (it.contains("firebase")) {
                // The file part is the text between "image_" and the "?alt" marker, and the new
                // URL is base + hardware + "/image_" or "v/image_" + that file part. For example,
                // with hardware "ram" the result is base + "ramv/image_" + file part.
                val imgURL = it.split("image_")[1].split("?alt")[0]
                // Flags 0 to 2 use "/image_" and all higher flags use "v/image_".
                val part = if (partFlag < 3) "/image_" else "v/image_"
                // This overwrites the field itself, so later rows of flag 6 also use "compcase".
                if (partFlag == 6) hardware = "compcase"
                resources.getString(R.string.base_image_url) + "$hardware$part$imgURL"
            } else {
                it
            }
        }
    }

    /**
     * Only the first two words survive, e.g. "Case Fan Extra" gives "casefan".
     */
    private fun removeWhiteSpace(text: String): String {
        val split = text.split(" ")
        return if (split.size == 1) {
            split[0].lowercase()
        } else {
            split[0].lowercase() + split[1].lowercase()
        }
    }

    /**
     * A new adapter is built on each call. The currency defaults are "USD" and a rate of 1.0.
     */
    private fun setRecyclerView() {
        val currencyName = pref.getString("_currency", "USD").toString()
        val currencyRate = pref.getString("currency_rate", "1.0")!!.toDouble()
        pickPartAdapter = PickPartAdapter(this, partList, currencyName, currencyRate, partFlag)
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view_pick_part)
        recyclerView.adapter = pickPartAdapter
    }

    /**
     * Shows the empty text and hides the list and the compatibility bar.
     */
    private fun goneRecyclerView() {
        findViewById<TextView>(R.id.empty_view_pick_part).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recycler_view_pick_part).visibility = View.GONE
        findViewById<LinearLayout>(R.id.top_bar).visibility = View.GONE
    }

    /**
     * For processors the bar shows only when build slot 1 is filled; for motherboards only when
     * slot 0 is. Every other kind hides it.
     */
    private fun visibleRecyclerView() {
        findViewById<TextView>(R.id.empty_view_pick_part).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recycler_view_pick_part).visibility = View.VISIBLE
        when (partFlag) {
            0, 1 -> {
                val pos = if (partFlag == 0) 1 else 0
                findViewById<LinearLayout>(R.id.top_bar).visibility =
                    if (myBuildList[pos].name == null) View.GONE else View.VISIBLE
            }
            else -> findViewById<LinearLayout>(R.id.top_bar).visibility = View.GONE
        }
    }

    /**
     * After a sort, parts priced 0.0 are moved to the end and keep their sorted order among
     * themselves. Example: prices sorted as 0.0, 50, 120 become 50, 120, 0.0.
     */
    private fun sortApplied() {
        tempList.clear()
        val iterator = partList.iterator()
        while (iterator.hasNext()) {
            val part = iterator.next()
            if (part.price == 0.0) {
                tempList.add(part)
                iterator.remove()
            }
        }
        partList.addAll(tempList)
        pickPartAdapter.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.recycler_view_pick_part).scrollToPosition(0)
    }

    /**
     * A null source gives false. The keyword is not escaped, so characters such as "." or "+" act
     * as regex syntax. With boundaries, "DDR4" matches "DDR4-3200" but not "DDR45".
     */
    private fun isContain(source: String?, keyword: String): Boolean {
        source?.also {
            val pattern = Pattern.compile("\\b$keyword\\b")
            val matcher = pattern.matcher(it)
            return matcher.find()
        }
        return false
    }

    /**
     * Writes the whole build list back with "is_updated" set, then closes through
     * super.onBackPressed, which skips the title handling in backPressed.
     */
    override fun onItemClick(part: Part) {
        myBuildList[partFlag] = part
        sp.edit {
            putString("my_build_list", Gson().toJson(myBuildList))
            putBoolean("is_updated", true)
        }
        super.onBackPressed()
    }

    /**
     * A null URL does nothing. The title is cleared while the image is shown over the content, and
     * the back-stack entry lets back remove it.
     */
    override fun onImageClick(imageURL: String?) {
        imageURL?.also {
            supportActionBar?.title = ""
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                add(android.R.id.content, ImageDialogFragment(it)).addToBackStack(null).commit()
            }
        }
    }

    /**
     * The adapter reports whether its search found rows; false shows the empty view.
     */
    override fun onSearchResult(result: Boolean) {
        if (result) {
            visibleRecyclerView()
        } else {
            goneRecyclerView()
        }
    }

    private fun backPressed() {
        if (supportFragmentManager.backStackEntryCount != 0) {
            // A fragment on the back stack means the image view is open. The title is restored
            // from the array because the hardware field now holds the lowercased form.
            supportActionBar?.title = resources.getStringArray(R.array.hardware_arr)[partFlag]
        }
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        backPressed()
        return true
    }

    override fun onBackPressed() {
        backPressed()
    }

    /**
     * Opening search while no filter is active clears the saved options and reloads the full list.
     * While a filter is active, the search runs over the filtered parts. Each change and each
     * submit reruns the adapter's filter, and returning false keeps SearchView's default handling.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pick_part_activity_menu, menu)
        val menuItem: MenuItem = menu.findItem(R.id.search_view)
        val searchView: SearchView = menuItem.actionView as SearchView
        searchView.setOnSearchClickListener {
            if (!isFiltered) {
                sp.edit {
                    remove("all_checked_filter_option_list")
                    remove("num_filters_list")
                }
                visibleRecyclerView()
                populateItems()
            }
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.also { pickPartAdapter.filter(it) }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.also { pickPartAdapter.filter(it) }
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sortAscending -> {
                // Order comes from Part's own comparison; sortApplied then moves zero-price parts
                // to the end.
                partList.sort()
                sortApplied()
                true
            }
            R.id.sortDescending -> {
                partList.sortDescending()
                sortApplied()
                true
            }
            R.id.navFilter -> {
                // On return, onRestart applies the filter if "is_filter_apply" has been set.
                startActivity(Intent(this, FilterActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
