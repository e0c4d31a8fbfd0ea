/*
 * A RecyclerView adapter that shows each saved build as a row with its name, its total price
 * converted by a rate, and up to three of its named parts, each with a hardware label and an
 * image, plus a count of the rest. Each bind parses the build's JSON part list with Gson, sums the
 * prices, then pairs each named part with its position in that list. Taps on a row and on its
 * remove button are passed to the hosting activity along with the build.
 */
package com.garberio.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.R
import com.garberio.android.modal.Build
import com.garberio.android.modal.Part
import com.garberio.android.utils.PriceFormatter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.hdodenhof.circleimageview.CircleImageView

/**
 * currency and currencyRate are read only during binding. The rate multiplies the summed part
 * prices, and the currency is handed to PriceFormatter.
 */
class AllBuildAdapter(val activity: AppCompatActivity, internal val allBuildList: List<Build>, private var currency: String, private var currencyRate: Double) : RecyclerView.Adapter<AllBuildAdapter.ViewHolder>() {

    companion object{
        private const val TAG = "all_build_adap"
    }

    /**
     * Labels are indexed by a part's position in the build's JSON list. A named part at index i
     * therefore needs i to be below this array's size, or binding throws.
     */
    private var hardwareArr = arrayOf<String>()
    internal var callback: AllBuildAdapter.Listener? = null

    init {
        // The cast throws ClassCastException if the activity does not implement Listener, so any
        // host must implement it.
        callback = activity as Listener
        hardwareArr = activity.resources.getStringArray(R.array.hardware_arr)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_row_all_build, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val build = allBuildList[position]
        holder.tvBuildName.text = build.name

        // The JSON is parsed again on every bind. Nothing is cached per build.
        val parts: List<Part> = Gson().fromJson(
            build.json,
            object : TypeToken<List<Part>>() {}.type
        )

        // Calculate total price
        var totalPrice = 0.0
        // Example: prices 100.0 and 49.5 with a rate of 2.0 give 299.0.
        for (part: Part in parts) totalPrice += part.price

        // Apply currency rate
        totalPrice *= currencyRate

        // Only an exact 0.0 hides the price, as happens with an empty part list or when every
        // price is zero.
        if (totalPrice != 0.0) {
            holder.tvTotalPrice.visibility = View.VISIBLE
            holder.tvTotalPrice.text = PriceFormatter.format(totalPrice, currency)
        } else holder.tvTotalPrice.visibility = View.GONE


        // Collect the part names that are not null and their hardware indices
        val partList = ArrayList<String>()
        // Original indices are kept so that skipping unnamed parts does not shift the labels or
        // images. Example: names [null, "X", "Y"] give partList ["X", "Y"] and indices [1, 2]. The
        // first slot then shows hardwareArr[1] and the image of parts[1].
        val hardwareArrIndexList = ArrayList<Int>()

        for (itemPosition: Int in parts.indices) {

            parts[itemPosition].name?.let {
                partList.add(it)
                hardwareArrIndexList.add(itemPosition)
            }
        }


        // Every slot and the "more" text start hidden, as in the layout, so a recycled holder
        // keeps nothing from an earlier, larger build; the block below shows the ones in use.
        for (v in listOf(holder.tvHardware1, holder.tvPart1, holder.ivPart1Image, holder.tvHardware2, holder.tvPart2,
            holder.ivPart2Image, holder.tvHardware3, holder.tvPart3, holder.ivPart3Image, holder.tvMore)) v.visibility = View.GONE
        // The slots are nested, so a slot is filled only when every earlier slot is filled too.
        if (partList.size > 0) {
            holder.tvHardware1.visibility = View.VISIBLE
            holder.tvHardware1.text = hardwareArr[hardwareArrIndexList[0]]
            holder.tvPart1.visibility = View.VISIBLE
            holder.tvPart1.text = partList[0]
            setImage(parts[hardwareArrIndexList[0]].imageURL, holder.ivPart1Image)

            if (partList.size > 1) {
                holder.tvHardware2.visibility = View.VISIBLE
                holder.tvHardware2.text = hardwareArr[hardwareArrIndexList[1]]
                holder.tvPart2.visibility = View.VISIBLE
                holder.tvPart2.text = partList[1]
                setImage(parts[hardwareArrIndexList[1]].imageURL, holder.ivPart2Image)

                if (partList.size > 2) {
                    holder.tvHardware3.visibility = View.VISIBLE
                    holder.tvHardware3.text = hardwareArr[hardwareArrIndexList[2]]
                    holder.tvPart3.visibility = View.VISIBLE
                    holder.tvPart3.text = partList[2]
                    setImage(parts[hardwareArrIndexList[2]].imageURL, holder.ivPart3Image)

                    if(partList.size > 3){
                        // Example: five named parts show "+ 2 More Parts".
                        val partRemaining = partList.size - 3
                        holder.tvMore.visibility = View.VISIBLE
                        holder.tvMore.text = "+ $partRemaining More Parts"
                    }

                }
            }
        }
    }

    /**
     * Every entry of allBuildList gets one row.
     */
    override fun getItemCount(): Int {
        return allBuildList.size
    }

    /**
     * Makes the view visible before loading. A null URL shows ic_chip directly. Otherwise Glide
     * shows ic_chip until the image loads.
     */
    private fun setImage(imageURL: String?, iv: CircleImageView) {

        iv.visibility = View.VISIBLE
        if (imageURL != null) {
            Glide.with(activity)
                .load(imageURL)
                .placeholder(R.drawable.ic_chip)
                .into(iv)
        } else {
            iv.setImageResource(R.drawable.ic_chip)
        }

    }

    /**
     * This is an inner class so the click handlers can read allBuildList and callback of the
     * adapter.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvBuildName: TextView = view.findViewById(R.id.tv_build_name)
        var tvTotalPrice: TextView = view.findViewById(R.id.tv_total_price)

        var tvHardware1: TextView = view.findViewById(R.id.tv_hardware_1)
        var tvHardware2: TextView = view.findViewById(R.id.tv_hardware_2)
        var tvHardware3: TextView = view.findViewById(R.id.tv_hardware_3)

        var tvPart1: TextView = view.findViewById(R.id.tv_part_1)
        var tvPart2: TextView = view.findViewById(R.id.tv_part_2)
        var tvPart3: TextView = view.findViewById(R.id.tv_part_3)

        var tvMore: TextView = view.findViewById(R.id.tv_more)
        var ibRemove: ImageButton = view.findViewById(R.id.ib_remove)

        var ivPart1Image: CircleImageView = view.findViewById(R.id.iv_part1_image)
        var ivPart2Image: CircleImageView = view.findViewById(R.id.iv_part2_image)
        var ivPart3Image: CircleImageView = view.findViewById(R.id.iv_part3_image)

        init {

            itemView.setOnClickListener {

                // adapterPosition is NO_POSITION (-1) while the item is being removed or laid out;
                // such a tap is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val build = allBuildList[adapterPosition]
                callback?.onItemClick(build)
            }

            // The handler does the same position check as a row tap before reporting a removal.
            ibRemove.setOnClickListener {

                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val build = allBuildList[adapterPosition]
                // The adapter removes nothing itself. It only hands the build and its position at
                // tap time to the listener.
                callback?.onItemRemove(build,adapterPosition)
            }
        }
    }

    /**
     * This interface must be implemented by the activity passed to the constructor. Both methods
     * are called from the click handlers in ViewHolder.
     */
    interface Listener {
        fun onItemClick(build: Build)
        fun onItemRemove(build: Build, position: Int)
    }

}
