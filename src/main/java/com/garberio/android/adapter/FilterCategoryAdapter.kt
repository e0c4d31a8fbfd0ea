/*
 * Shows filter categories as a list of rows, each with a name and, when nonzero, a count of active
 * filters. A click moves the single highlighted row and reports the clicked position to the
 * hosting activity, which must implement Listener. The names array sets the row count, and the
 * counts list is read at the same positions.
 */
package com.garberio.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.R

class FilterCategoryAdapter(
    val activity: AppCompatActivity,
    private val categoryNameArr: Array<String>,
    private val numFiltersList: MutableList<Int>
) : RecyclerView.Adapter<FilterCategoryAdapter.ViewHolder>() {

    /**
     * Row index drawn as selected; it starts at 0, so the first category is highlighted before any
     * click.
     */
    private var selectedPosition: Int = 0
    private var callback: Listener? = null

    init {
        // Throws ClassCastException at construction if the activity does not implement Listener.
        callback = activity as Listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCategoryName: TextView = itemView.findViewById(R.id.tv_category_name)
        var tvNumFilters: TextView = itemView.findViewById(R.id.tv_num_filters)

        init {
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Redraws the old row before moving the index so it loses its highlight, then
                // redraws the new one; e.g. going from row 0 to row 2 rebinds both rows.
                notifyItemChanged(selectedPosition)
                selectedPosition = layoutPosition
                notifyItemChanged(selectedPosition)
                callback?.onCategoryItemClick(adapterPosition)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_row_filter_category,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.isSelected = selectedPosition == position// it means that when user refresh the layout, current selected item is still highlighted
        holder.tvCategoryName.text = categoryNameArr[position]
        // Both branches set visibility because a recycled holder keeps the last value it was
        // given.
        if (numFiltersList[position] == 0)
            holder.tvNumFilters.visibility = View.GONE
        else {
            holder.tvNumFilters.visibility = View.VISIBLE
            holder.tvNumFilters.text = numFiltersList[position].toString()
        }

    }

    override fun getItemCount(): Int {
        return categoryNameArr.size
    }

    interface Listener {
        fun onCategoryItemClick(position: Int)
    }

    companion object {
        private const val TAG = "FilterCategoryAdapter"

    }
}
