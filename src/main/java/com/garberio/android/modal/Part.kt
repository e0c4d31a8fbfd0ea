/*
 * A plain value type, not a Room entity, whose natural ordering is by price.
 */
package com.garberio.android.modal

data class Part(
    val name: String?,
    val info1: String?,
    val info2: String?,
    val info3: String?,
    val info4: String?,
    val imageURL: String?,
    var price: Double,
    var index: Int = 0
) : Comparable<Part> {
    /**
     * Uses Double.compareTo, so equal prices compare as 0 whatever the other fields hold.
     */
    override fun compareTo(other: Part): Int {
        return this.price.compareTo(other.price)
    }
}
