/*
 * Maps an integer part flag to the four spec labels shown for that kind of part. Kinds with only
 * three labels leave the fourth slot null, and any flag outside 0 to 12 yields four nulls. Flags 4
 * and 12 give the same labels. For example, get(3) returns "Speed", "Kit", "CAS Latency" and null,
 * while get(13) returns four nulls.
 */
package com.garberio.android.utils

/**
 * Keeps the IDE from flagging label words such as "MaxDpi" as misspellings.
 */
@Suppress("SpellCheckingInspection")
object PartSpecsBuilder {

    fun get(partFlag: Int): Array<String?> {

        // The destructuring calls component1 through component4 on the chosen array. Every branch
        // must supply at least four elements, counting nulls, or the call throws.
        val (first, second, third, fourth) = when (partFlag) {
            0 -> arrayOf(
                "Socket",
                "Speed",
                "Graphics",
                "TDP"
            )
            1 -> arrayOf(
                "Socket",
                "Form Factor",
                "RAM Slots",
                "Max RAM"
            )
            2 -> arrayOf(
                "GPU",
                "Memory",
                "Max Speed",
                "TDP"
            )
            3 -> arrayOf(
                "Speed",
                "Kit",
                "CAS Latency",
                null
            )
            4 -> arrayOf(
                "Type",
                "Form Factor",
                "Interface",
                null
            )
            5 -> arrayOf(
                "Rating",
                "Form Factor",
                "Modular",
                null
            )
            6 -> arrayOf(
                "Form Factor",
                "3.5\" Bay",
                "Side Panel",
                "5.25\" Bay"
            )
            7 -> arrayOf(
                "Resolution",
                "Refresh Rate",
                "Panel",
                "Response Time"
            )
            8 -> arrayOf(
                "Fan Speed",
                "Noise",
                "Size",
                null
            )
            9 -> arrayOf(
                "Size",
                "Fan Speed",
                "Noise",
                "Airflow"
            )
            10 -> arrayOf(
                "Connection",
                "Type",
                "Backlit",
                null
            )
            11 -> arrayOf(
                "Connection",
                "Tracking",
                "MaxDpi",
                null
            )
            12 -> arrayOf(
                "Type",
                "Form Factor",
                "Interface",
                null
            )
            else -> arrayOfNulls(4)
        }
        // Rebuilds the result from the four destructured values, so the caller always gets a new
        // array of exactly four entries.
        return arrayOf(first, second, third, fourth)
    }

}
