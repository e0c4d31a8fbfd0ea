/*
 * Lists the options of one filter as checkboxes, checked from the saved FilterOption entries whose
 * position matches the row. Each change of a checkbox is reported to the hosting activity, which
 * must implement Listener, with the option text, the new state and the adapter position, and it
 * also switches the text between bold and normal type. A null option name yields a hidden row, and
 * the names list sets the row count.
 */
package com.garberio.android.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garberio.android.R
import com.garberio.android.modal.FilterOption

class FilterOptionAdapter(
    val activity: AppCompatActivity,
    private val checkedFilterOptionList: MutableList<FilterOption>,
    private val optionNameList: MutableList<String?>
): RecyclerView.Adapter<FilterOptionAdapter.ViewHolder>() {

    private var callback: Listener? = null

    init {
        // Casting fails with ClassCastException if the activity does not implement Listener.
        this.callback = activity as Listener
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var checkboxOption: CheckBox = itemView.findViewById(R.id.checkbox_option)

        init {
            // Fires on every change of the checked state, including the changes onBindViewHolder
            // makes when it sets isChecked, so the activity receives those calls too.
            checkboxOption.setOnCheckedChangeListener { button, isChecked ->
                callback?.onCheckedChange(button.text.toString(), isChecked, adapterPosition)
                // change font style depending on whether it's "checked" or not
                if(isChecked) checkboxOption.setTypeface(null, Typeface.BOLD)
                else checkboxOption.setTypeface(null, Typeface.NORMAL)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_row_filter_option,
            parent, false
        )
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null name still takes a row but hides its checkbox; the other branch resets visibility
        // for recycled holders.
        if(optionNameList[position] == null) holder.checkboxOption.visibility = View.GONE
        else {
            holder.checkboxOption.visibility = View.VISIBLE
            holder.checkboxOption.text = optionNameList[position]
            // A recycled checkbox starts unchecked in the normal typeface; a matching option below
            // checks it again.
            holder.checkboxOption.isChecked = false
            holder.checkboxOption.setTypeface(null, Typeface.NORMAL)
            if(checkedFilterOptionList.isEmpty()) return
            // Every entry whose position equals this row is applied in list order, so with
            // duplicates the last one wins.
            checkedFilterOptionList.forEach { option ->

                if(option.position == position){
                    holder.checkboxOption.isChecked = option.isChecked
                    holder.checkboxOption.setTypeface(null, if (option.isChecked) Typeface.BOLD else Typeface.NORMAL)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return optionNameList.size
    }

    interface Listener{
        fun onCheckedChange(optionName: String, isChecked: Boolean, adapterPosition: Int)
    }

    companion object {
        private const val TAG = "FilterOptionAdapter"
    }

}
