/*
 * Offers six fixed "add" cards for extra hardware types, each with its name in uppercase and an
 * icon. Row n shows entry n + NUM_PART of the hardware_arr string resource, and a click on its
 * card reports that same offset index to the hosting activity, which must implement Listener. The
 * names array is loaded once from resources when the adapter is built.
 */
package com.garberio.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.R
import java.util.Locale

class MorePartsAdapter(val activity: AppCompatActivity) :
    RecyclerView.Adapter<MorePartsAdapter.ViewHolder>() {

    private var hardwareNameArr: Array<String> = arrayOf()
    private var callback: Listener? = null

    init {
        callback = activity as Listener
        hardwareNameArr = activity.resources.getStringArray(R.array.hardware_arr)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvAddHardware: TextView = view.findViewById(R.id.tv_add_hardware)
        var ivHardwareIcon: ImageView = view.findViewById(R.id.iv_hardware_icon)
        var cvAddItem: CardView = view.findViewById(R.id.cv_add_item)

        init {
            cvAddItem.setOnClickListener {
                // Reports the index into hardware_arr, not the row; e.g. row 0 gives 7 and row 5
                // gives 12.
                callback?.onAddMoreItem(adapterPosition + NUM_PART)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_row_more_parts,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // hardware_arr needs at least NUM_PART + 6 = 13 entries, or this index throws for the last
        // row.
        val hardwareName = hardwareNameArr[position + NUM_PART].uppercase(Locale.ROOT)
        holder.tvAddHardware.text = hardwareName
        holder.apply {
            // The icon is chosen by row number, not by name, so reordering hardware_arr changes
            // the names without changing the icons.
            when (position) {
                0 -> this.ivHardwareIcon.setImageResource(R.drawable.ic_monitor)
                1 -> this.ivHardwareIcon.setImageResource(R.drawable.ic_cpu_cooler)
                2 -> this.ivHardwareIcon.setImageResource(R.drawable.ic_case_fan)
                3 -> this.ivHardwareIcon.setImageResource(R.drawable.ic_keyboard)
                4 -> this.ivHardwareIcon.setImageResource(R.drawable.ic_mouse)
                5 -> this.ivHardwareIcon.setImageResource(R.drawable.ic_hdd)
            }
        }
    }

    override fun getItemCount(): Int {
        return 6 // there are 6 items only in this recycler view
    }

    interface Listener {
        fun onAddMoreItem(position: Int)
    }

    companion object {
        private const val TAG = "more_parts_adap"
        private const val NUM_PART= 7
    }
}
