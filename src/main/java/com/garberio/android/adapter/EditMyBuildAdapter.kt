package com.garberio.android.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.R
import com.garberio.android.modal.Part
import com.garberio.android.utils.PartSpecsBuilder
import com.garberio.android.utils.PriceFormatter
import com.bumptech.glide.Glide
import java.util.Locale

class EditMyBuildAdapter(
    val activity: AppCompatActivity,
    private val myBuildList: List<Part>,
    private val currency: String,
    private val currencyRate: Double
) : RecyclerView.Adapter<EditMyBuildAdapter.ViewHolder>() {

    companion object {
        private const val TAG: String = "EditMyBuildAdapter"
    }

    interface Listener {
        fun onImageClick(imageURL: String?)
        fun onAddItem(position: Int)
        fun onItemPriceEdit(position: Int)
        fun onItemRemove(position: Int, hardwareName: String)
    }

    private var hardwareArr: Array<String> = arrayOf()
    private var callback: EditMyBuildAdapter.Listener? = null

    init {
        // The cast throws ClassCastException when the hosting activity does not implement
        // Listener, so callback is never null after init.
        callback = activity as EditMyBuildAdapter.Listener
        //load array of hardware of part names
        hardwareArr = activity.resources.getStringArray(R.array.hardware_arr)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Generate row
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_row_edit_my_build, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row position indexes both hardwareArr and myBuildList, so hardware_arr needs at least as
        // many entries as the list or binding throws out of bounds.
        val hardware = hardwareArr[position].uppercase(Locale.ROOT)
        val part: Part = myBuildList[position]

        if (part.name != null) {
            // part added to My Build list
            holder.cvAddItem.visibility = View.GONE
            // Both cards are set on every bind because recycled holders keep whatever visibility
            // the last row left them with.
            holder.cvItem.visibility = View.VISIBLE

            // hardware name
            holder.tvHardwareName.text = hardware
            // part name
            holder.tvPartName.text = part.name
            // part info
            holder.tvInfo1.text = part.info1 ?: "n/a"
            holder.tvInfo2.text = part.info2 ?: "n/a"
            holder.tvInfo3.text = part.info3 ?: "n/a"

            // part info4, sometime empty
            if (part.info4 != null) {
                holder.tvSpec4.visibility = View.VISIBLE
                holder.tvInfo4.visibility = View.VISIBLE
                holder.tvInfo4.text = part.info4
            } else {
                // remove spec4 and info4 from UI
                holder.tvSpec4.visibility = View.GONE
                holder.tvInfo4.visibility = View.GONE
            }

            // part image
            if (part.imageURL != null) {
                Glide.with(activity)
                    .load(part.imageURL)
                    .placeholder(R.drawable.ic_chip)
                    .override(256, 256)
                    .into(holder.ivImage)
            }
            // Glide leaves the view alone when there is no URL, so without this reset a recycled
            // row would still show the previous part's image.
            if (part.imageURL == null) {
                // load default image
                holder.ivImage.setImageResource(R.drawable.ic_chip)
            }
            /*
            Set price text view
            Convert price with the currency rate and format it with the currency
            If price is 0.0 -> price not available, "n/a"
             */
            if (part.price == 0.0) {
                // A price of exactly 0.0 stands for no known price, so it is never converted.
                holder.tvPrice.text = "n/a"
            } else {
                // The stored price is multiplied by currencyRate before formatting, e.g. 100.0 at
                // a rate of 1.35 formats 135.0 in the given currency.
                holder.tvPrice.text = PriceFormatter.format(part.price * currencyRate, currency)
            }

            //set part specs headings
            val specs: Array<String?> = PartSpecsBuilder.get(position)

            // Spec headings come from PartSpecsBuilder by row position, and indexes 0 to 3 are
            // read, so each returned array needs at least four entries.
            holder.tvSpec1.text = specs[0]
            holder.tvSpec2.text = specs[1]
            holder.tvSpec3.text = specs[2]
            holder.tvSpec4.text = specs[3]
        } else {
            // part not added to list
            holder.cvItem.visibility = View.GONE
            // Slots 0-6 with no part show a normal add card, 7-12 show nothing, and 13 or above
            // show an italic add card in colorPrimaryDark.
            if (position >= 13) {
                // add + button
                holder.cvAddItem.visibility = View.VISIBLE
                // set hardware (italic) and name to TextView
                holder.tvAddHardware.setTypeface(null, Typeface.ITALIC)
                holder.tvAddHardware.text = hardware
                holder.tvAddHardware.setTextColor(
                    //no theme applied here
                    activity.resources.getColor(R.color.colorPrimaryDark, null)
                )
            } else if (position >= 7) {
                holder.cvAddItem.visibility = View.GONE
            } else {
                // add + button
                holder.cvAddItem.visibility = View.VISIBLE
                // set hardware (normal) and name to TextView
                holder.tvAddHardware.setTypeface(null, Typeface.NORMAL)
                holder.tvAddHardware.text = hardware
                holder.tvAddHardware.setTextColor(
                    //no theme applied here
                    activity.resources.getColor(R.color.colorFont, null)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count follows myBuildList, with empty slots shown as rows whose part name is
        // null.
        return myBuildList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // part added to My build list
        var tvHardwareName: TextView = view.findViewById(R.id.tv_hardware_name)
        var tvPartName: TextView = view.findViewById(R.id.tv_part_name)
        var tvSpec1: TextView = view.findViewById(R.id.tv_part_spec1)
        var tvSpec2: TextView = view.findViewById(R.id.tv_part_spec2)
        var tvSpec3: TextView = view.findViewById(R.id.tv_part_spec3)
        var tvSpec4: TextView = view.findViewById(R.id.tv_part_spec4)
        var tvInfo1: TextView = view.findViewById(R.id.tv_part_info1)
        var tvInfo2: TextView = view.findViewById(R.id.tv_part_info2)
        var tvInfo3: TextView = view.findViewById(R.id.tv_part_info3)
        var tvInfo4: TextView = view.findViewById(R.id.tv_part_info4)
        var tvPrice: TextView = view.findViewById(R.id.tv_part_price)
        var ivImage: ImageView = view.findViewById(R.id.iv_part_img)
        var ibSwap: ImageButton = view.findViewById(R.id.ib_swap)
        var ibRemove: ImageButton = view.findViewById(R.id.ib_remove)
        var ibEdit: ImageButton = view.findViewById(R.id.ib_edit)

        var cvAddItem: CardView = view.findViewById(R.id.cv_add_item)
        var tvAddHardware: TextView = view.findViewById(R.id.tv_add_hardware)

        var cvItem: CardView = view.findViewById(R.id.cv_item)

        init {
            // press part image to pass its image URL to the listener
            ivImage.setOnClickListener {
                // adapterPosition is read at click time, not captured at bind, so the callback
                // gets the row's current index.
                val imageURL = myBuildList[adapterPosition].imageURL
                callback?.onImageClick(imageURL)
            }

            // press add button to select a part
            cvAddItem.setOnClickListener {
                callback?.onAddItem(adapterPosition)
            }
            // Swap button to select a part, add button shares same functionality
            ibSwap.setOnClickListener {
                // Swap reuses onAddItem, so the listener cannot tell a swap from a first add
                // except by whether the slot already holds a part.
                callback?.onAddItem(adapterPosition)
            }
            // press remove button to remove selected part
            ibRemove.setOnClickListener {
                // The hardware name passed here is the raw hardware_arr entry, not the uppercase
                // form shown in the row.
                callback?.onItemRemove(adapterPosition, hardwareArr[adapterPosition])
            }
            // press edit button to edit part price in My Build list
            ibEdit.setOnClickListener {
                callback?.onItemPriceEdit(adapterPosition)
            }
        }
    }
}
