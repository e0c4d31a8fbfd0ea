/*
 * Plain value, not a Room entity, for one filter choice.
 */
package com.garberio.android.modal

data class FilterOption(val categoryIndex:Int, val isChecked:Boolean, val position:Int, val name:String?): Comparable<FilterOption> {
    /**
     * Only categoryIndex decides the order; position, name and isChecked are ignored.
     */
    override fun compareTo(other: FilterOption): Int {
        return categoryIndex.compareTo(other.categoryIndex)
    }
}
