/*
 * Shows a searchable list of parts in a RecyclerView. Each row gets a name, up to four info
 * values, an image and a converted price. The adapter keeps the full list and a filtered list,
 * which starts as that same list. filter replaces the filtered list, and every bind and click
 * reads from it, so adapter positions always index the rows currently shown. The hosting activity
 * receives row taps, image taps and search outcomes through Listener, and the spec labels are
 * chosen from partFlag.
 */
package com.garberio.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.R
import com.garberio.android.activity.toPx
import com.garberio.android.modal.Part
import com.garberio.android.utils.PartSpecsBuilder
import com.garberio.android.utils.PriceFormatter
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * Each stored price is multiplied by currencyRate before it is formatted with currency, and
 * partFlag selects the spec labels for every row.
 */
class PickPartAdapter(
    val activity: AppCompatActivity,
    private val partList: List<Part>,
    private val currency: String,
    private val currencyRate:Double,
    private var partFlag: Int
) : RecyclerView.Adapter<PickPartAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClick(part: Part)
        fun onImageClick(imageURL: String?)
        fun onSearchResult(result: Boolean)
    }

    companion object {
        private const val TAG = "pick_part_adap"
    }

    /**
     * Holds either partList itself or a newly built list of matches.
     */
    private var filteredList: List<Part> = ArrayList()
    private var callback: Listener? = null

    init {
        filteredList = partList
        // The cast throws ClassCastException unless the activity implements Listener, so the
        // adapter can only be built by such an activity.
        callback = activity as Listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_pick_part, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val part = filteredList[position]

        holder.tvPartName.text = part.name
        // A missing info1 to info3 shows "n/a", but a missing info4 hides its whole row instead.
        holder.tvInfo1.text = part.info1 ?: "n/a"
        holder.tvInfo2.text = part.info2 ?: "n/a"
        holder.tvInfo3.text = part.info3 ?: "n/a"

        // Visibility is set in both branches because recycled views keep whatever state the
        // previous part left behind.
        if(part.info4 != null) {
            holder.tvSpec4.visibility = View.VISIBLE
            holder.tvInfo4.visibility = View.VISIBLE
            holder.tvInfo4.text = part.info4
        }
        else {
            holder.tvSpec4.visibility = View.GONE
            holder.tvInfo4.visibility = View.GONE
        }

        // With no URL, the chip drawable is set directly; otherwise Glide loads the image at
        // 256x256 with the chip as placeholder.
        if (part.imageURL == null || Glide.with(activity).load(part.imageURL).placeholder(R.drawable.ic_chip).override(256,256).into(holder.ivImage) == null){
            holder.ivImage.setImageResource(R.drawable.ic_chip)
        }

        val margin: Int

        val price = part.price

        // A price of exactly 0.0 counts as no price, so the label is hidden and the description
        // gets a 10dp top margin instead of 4dp. For example, a price of 12.5 at rate 2.0 is shown
        // as the formatted 25.0.
        if(price == 0.0) {
            holder.tvPrice.visibility = View.GONE
            margin = 10.toPx()
        }
        else {
            holder.tvPrice.visibility = View.VISIBLE
            margin = 4.toPx()
            holder.tvPrice.text = PriceFormatter.format(price*currencyRate, currency)
        }

        // The margin is reapplied on every bind, since the params of a recycled row still hold the
        // last row's value.
        val params = holder.llDesc.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, margin, 0, 0)
        holder.llDesc.layoutParams = params
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    /**
     * Matches a case-insensitive substring, using Locale.ROOT, against the name and each non-null
     * info. For example, "ddr" matches an info of "DDR4". An empty query restores the full list
     * without calling onSearchResult.
     */
    fun filter(str: String) {
        val search = str.lowercase(Locale.ROOT)

        if (search.isEmpty()) {
            filteredList = partList
        }
        else {
            val matchList: MutableList<Part> = mutableListOf()

            for(part in partList) {
                // Part names must be non-null here, or the !! throws NullPointerException.
                val partName = part.name!!.lowercase(Locale.ROOT)
                val info1 = part.info1?.lowercase(Locale.ROOT)
                val info2 = part.info2?.lowercase(Locale.ROOT)
                val info3 = part.info3?.lowercase(Locale.ROOT)
                val info4 = part.info4?.lowercase(Locale.ROOT)

                if ((partName.contains(search)) || (info1 != null && info1.contains(search)) || (info2 != null && info2.contains(search)) || (info3 != null && info3.contains(search)) || (info4 != null && info4.contains(search)) ) {
                    matchList.add(part)
                }
            }

            filteredList = matchList

            // The listener hears false when a non-empty query matched nothing, so the screen can
            // show an empty state.
            if(matchList.isEmpty()) {
                callback?.onSearchResult(false)
            }
            else {
                callback?.onSearchResult(true)
            }
        }
        // Refreshes everything, since the filtered rows can change arbitrarily between calls.
        notifyDataSetChanged()
    }

    /**
     * Inner, so that click handlers read the adapter's current filteredList and callback.
     */
    inner class ViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        var tvPartName: TextView  = view.findViewById(R.id.tv_part_name)

        private var tvSpec1: TextView = view.findViewById(R.id.tv_part_spec1)
        private var tvSpec2: TextView = view.findViewById(R.id.tv_part_spec2)
        private var tvSpec3: TextView = view.findViewById(R.id.tv_part_spec3)
        var tvSpec4: TextView = view.findViewById(R.id.tv_part_spec4)

        var tvInfo1: TextView = view.findViewById(R.id.tv_part_info1)
        var tvInfo2: TextView = view.findViewById(R.id.tv_part_info2)
        var tvInfo3: TextView = view.findViewById(R.id.tv_part_info3)
        var tvInfo4: TextView = view.findViewById(R.id.tv_part_info4)

        var tvPrice: TextView = view.findViewById(R.id.tv_part_price)

        var ivImage: ImageView= view.findViewById(R.id.iv_part_img)

        var llDesc: LinearLayout = view.findViewById(R.id.ll_desc)

        init {
            view.setOnClickListener(object  : View.OnClickListener {
                override fun onClick(view: View) {
                    // adapterPosition is NO_POSITION (-1) while a change is pending; such a tap is
                    // ignored.
                    val pos = adapterPosition
                    if (pos == RecyclerView.NO_POSITION) return
                    val part = filteredList[pos]
                    callback?.onItemClick(part)
                }
            })

            // The image has its own listener, so tapping it reports the image URL rather than a
            // row click.
            ivImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val pos = adapterPosition
                    if (pos == RecyclerView.NO_POSITION) return
                    val part = filteredList[pos]
                    callback?.onImageClick(part.imageURL)
                }
            })

            // Labels are read at indexes 0 to 3, so the list returned for partFlag needs at least
            // four entries; they are set once per holder because every row shares one flag.
            val specs = PartSpecsBuilder.get(partFlag)

            tvSpec1.text = specs[0]
            tvSpec2.text = specs[1]
            tvSpec3.text = specs[2]
            tvSpec4.text = specs[3]
        }
    }
}
