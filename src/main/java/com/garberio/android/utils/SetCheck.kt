/*
 * Decides whether a processor part and a motherboard part can be paired, using two
 * SharedPreferences keys, "processor_gen" and "mb_chipset", as the only state the two functions
 * share. Each function sorts its part into a class by the socket text in info1 and by substrings
 * of its name. With setFlag true it writes that class under its own key and returns false. With
 * setFlag false it reads the class the other function wrote and reports whether the pair is
 * allowed. So one side must be called in set mode before the other side is checked; if the other
 * key was never written, the check returns false.
 */
package com.garberio.android.utils

import android.content.SharedPreferences
import com.garberio.android.modal.Part

/**
 * Holds no state of its own; everything it remembers lives in the SharedPreferences passed to each
 * call.
 */
object SetCheck {

    /**
     * AMD processor classes written to "processor_gen" by processorCompatibility and compared by
     * mbCompatibility. Both functions must use these exact strings for a stored value to match.
     */
    private const val ryzen_5_gen = "ryzen_5_gen"
    private const val ryzen_3_gen = "ryzen_3_gen"
    private const val ryzen_3G_gen = "ryzen_3G_gen"
    private const val ryzen_2_gen = "ryzen_2_gen"
    private const val ryzen_2G_gen = "ryzen_2G_gen"
    private const val ryzen_1_gen = "ryzen_1_gen"
    private const val amd_A_series__athlon = "amd_A_series__athlon"
    private const val threadripper_3_gen = "threadripper_3_gen"
    private const val threadripper = "threadripper"

    /**
     * Intel processor classes, stored the same way under "processor_gen".
     */
    private const val intel_8_9_gen = "intel_8_9_gen"
    private const val intel_6_7_gen = "intel_6_7_gen"
    private const val intel_10_gen = "intel_10_gen"
    private const val intel_core_X = "intel_core_X"

    /**
     * AMD and tr_ chipset classes written to "mb_chipset" by mbCompatibility. The ryzen_1_gen
     * check relies on every amd_ value containing "amd" and on the tr_ values not containing it.
     */
    private const val amd_X570 = "amd_X570"
    private const val amd_B550 = "amd_B550"
    private const val amd_A520 = "amd_A520"
    private const val amd_X470 = "amd_X470"
    private const val amd_B450 = "amd_B450"
    private const val amd_X370 = "amd_X370"
    private const val amd_B350 = "amd_B350"
    private const val amd_A320 = "amd_A320"
    private const val tr_TRX40 = "tr_TRX40"
    private const val tr_X399 = "tr_X399"

    /**
     * Intel chipset classes, also stored under "mb_chipset".
     */
    private const val intel_100 = "intel_100"
    private const val intel_300 = "intel_300"
    private const val intel_400 = "intel_400"
    private const val intel_X299 = "intel_X299"

    /**
     * In set mode, stores the processor class under "processor_gen" and returns false. In check
     * mode, returns true only when the chipset stored under "mb_chipset" is one that class
     * accepts. A missing stored chipset gives false.
     */
    fun processorCompatibility(setFlag: Boolean, part: Part, sp: SharedPreferences): Boolean {
        // Read before the socket branch, but only the check paths use it.
        val mbChipset = sp.getString("mb_chipset", null)
        val partName = part.name.toString()

        // Socket text is matched exactly and written with a space, as in "LGA 1151". Any other
        // text falls through to the final false, and nothing is stored.
        when (part.info1.toString()) {
            "LGA 1151" -> {
                // Names containing "-8", "-9", "Pentium Gold" or "Celeron G4" are intel_8_9_gen
                // and need intel_300. Every other LGA 1151 name is intel_6_7_gen and needs
                // intel_100.
                return if (partName.contains("-9") || partName.contains("-8") || partName.contains(
                        "Pentium Gold"
                    ) || partName.contains("Celeron G4")
                ) {
                    if (setFlag) {
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so a later getString in the same process already sees
                        // this value.
                        sp.edit().putString("processor_gen", intel_8_9_gen).apply()
                        // Set mode returns false on every path; the Boolean only carries meaning
                        // in check mode.
                        false
                    } else {
                        // With no stored chipset nothing can match, so this and every other check
                        // path return false.
                        if (mbChipset != null) {
                            mbChipset == intel_300
                        } else
                            false
                    }

                } else {
                    if (setFlag) {
                        sp.edit().putString("processor_gen", intel_6_7_gen).apply()
                        false
                    } else {
                        if (mbChipset != null) {
                            mbChipset == intel_100
                        } else
                            false
                    }

                }
            }

            "LGA 1200" -> {
                return if (setFlag) {
                    sp.edit().putString("processor_gen", intel_10_gen).apply()
                    false
                } else {
                    if (mbChipset != null) {
                        mbChipset == intel_400
                    } else
                        false
                }

            }
            "LGA 2066" -> {
                return if (setFlag) {
                    sp.edit().putString("processor_gen", intel_core_X).apply()
                    false
                } else {
                    if (mbChipset != null) {
                        mbChipset == intel_X299
                    } else
                        false
                }

            }

            "AM4" -> {
                // Branches are tried in order, and the first substring hit wins. The tests look
                // for a digit pair around a space: a name containing "7 5" lands here as
                // ryzen_5_gen and accepts only amd_X570, amd_B550 or amd_A520.
                return if (partName.contains("5 5") || partName.contains("7 5") || partName.contains(
                        "9 5"
                    )
                ) {
                    if (setFlag) {
                        sp.edit().putString("processor_gen", ryzen_5_gen).apply()
                        false
                    } else {
                        if (mbChipset != null) {
                            (mbChipset == amd_X570 || mbChipset == amd_B550 || mbChipset == amd_A520)
                        } else
                            false
                    }

                } else if (partName.contains("3 3") || partName.contains("5 3") || partName.contains(
                        "7 3"
                    ) || partName.contains("9 3")
                ) {
                    // Worked case: a name containing "5 3" and "3400G" misses the first test and
                    // passes this one, so s3g is true. It is stored as ryzen_3G_gen and, in check
                    // mode, accepts amd_A320 but refuses amd_B550 and amd_A520.
                    val s3g = partName.contains("3400G") || partName.contains("3200G")
                    if (setFlag) {
                        if (s3g)
                            sp.edit().putString("processor_gen", ryzen_3G_gen).apply()
                        else
                            sp.edit().putString("processor_gen", ryzen_3_gen).apply()
                        false
                    } else {
                        if (mbChipset != null) {
                            if (s3g)
                                (mbChipset == amd_X570 || mbChipset == amd_X470 || mbChipset == amd_B450 || mbChipset == amd_X370 || mbChipset == amd_B350 || mbChipset == amd_A320)
                            else
                                (mbChipset == amd_X570 || mbChipset == amd_X470 || mbChipset == amd_B450 || mbChipset == amd_B550 || mbChipset == amd_A520)
                        } else
                            false

                    }

                } else if (partName.contains("3 2") || partName.contains("5 2") || partName.contains(
                        "7 2"
                    )
                ) {
                    // s2g splits off the G models: with it, amd_X570 is refused; without it,
                    // amd_X570 is accepted along with the older AMD chipsets.
                    val s2g = partName.contains("2200G") || partName.contains("2400G")
                    if (setFlag) {
                        if (s2g)
                            sp.edit().putString("processor_gen", ryzen_2G_gen).apply()
                        else
                            sp.edit().putString("processor_gen", ryzen_2_gen).apply()
                        false
                    } else {
                        if (mbChipset != null) {
                            if (s2g)
                                (mbChipset == amd_X470 || mbChipset == amd_B450 || mbChipset == amd_X370 || mbChipset == amd_B350 || mbChipset == amd_A320)
                            else
                                (mbChipset == amd_X570 || mbChipset == amd_X470 || mbChipset == amd_B450 || mbChipset == amd_X370 || mbChipset == amd_B350 || mbChipset == amd_A320)
                        } else
                            false

                    }

                } else if (partName.contains("3 1") || partName.contains("5 1") || partName.contains(
                        "7 1"
                    )
                ) {
                    if (setFlag) {
                        sp.edit().putString("processor_gen", ryzen_1_gen).apply()
                        false
                    } else {
                        // Accepts any stored chipset containing "amd" except B550, X570 and A520.
                        // That leaves amd_X470, amd_B450, amd_X370, amd_B350 and amd_A320; tr_ and
                        // intel_ values never contain "amd".
                        if (mbChipset != null) {
                            (mbChipset.contains("amd") && mbChipset != amd_B550 && mbChipset != amd_X570 && mbChipset != amd_A520)
                        } else
                            false

                    }

                } else {
                    // Any AM4 name that matched none of the digit pairs above is stored as
                    // amd_A_series__athlon. It accepts only amd_X470, amd_B450 or amd_A320.
                    if (setFlag) {
                        sp.edit().putString("processor_gen", amd_A_series__athlon).apply()
                        false
                    } else {
                        if (mbChipset != null) {
                            (mbChipset == amd_X470 || mbChipset == amd_B450 || mbChipset == amd_A320)
                        } else
                            false

                    }

                }
            }

            "TR4" -> {
                // TR4 pairs only with tr_X399; sTRX4 below pairs only with tr_TRX40.
                return if (setFlag) {
                    sp.edit().putString("processor_gen", threadripper).apply()
                    false
                } else {
                    if (mbChipset != null) {
                        mbChipset == tr_X399
                    } else
                        false
                }

            }

            "sTRX4" -> {

                return if (setFlag) {
                    sp.edit().putString("processor_gen", threadripper_3_gen).apply()
                    false
                } else {
                    if (mbChipset != null) {
                        mbChipset == tr_TRX40
                    } else
                        false
                }

            }
        }
        // Reached only for socket text not listed above; nothing is written in that case.
        return false
    }

    /**
     * Mirror of processorCompatibility for motherboards. In set mode, stores the chipset class
     * under "mb_chipset" and returns false. In check mode, compares the stored "processor_gen"
     * value with the processor classes this chipset accepts.
     */
    fun mbCompatibility(setFlag: Boolean, part: Part, sp: SharedPreferences): Boolean {

        // Null when no processor was classified yet; each check path then returns false.
        val processorGen = sp.getString("processor_gen", null)
        val partName = part.name.toString()

        // Socket texts here are written without a space, as in "LGA1200". An unmatched text
        // returns false without writing.
        when (part.info1.toString()) {

            "LGA1200" -> {
                return if (setFlag) {
                    sp.edit().putString("mb_chipset", intel_400).apply()
                    false
                } else {
                    if (processorGen != null) {
                        processorGen == intel_10_gen
                    } else
                        false
                }

            }

            "LGA1151" -> {
                // Names containing "B3", "H3", "Z3" or "Q3" become intel_300 and accept
                // intel_8_9_gen. All other LGA1151 boards become intel_100 and accept
                // intel_6_7_gen.
                return if (partName.contains("B3") || partName.contains("H3") || partName.contains("Z3") || partName.contains(
                        "Q3"
                    )
                ) {
                    if (setFlag) {
                        sp.edit().putString("mb_chipset", intel_300).apply()
                        false
                    } else {
                        if (processorGen != null) {
                            processorGen == intel_8_9_gen
                        } else
                            false
                    }
                } else {
                    if (setFlag) {
                        sp.edit().putString("mb_chipset", intel_100).apply()
                        false
                    } else {
                        if (processorGen != null) {
                            processorGen == intel_6_7_gen
                        } else
                            false
                    }
                }
            }

            "LGA2066" -> {
                return if (setFlag) {
                    sp.edit().putString("mb_chipset", intel_X299).apply()
                    false
                } else {
                    if (processorGen != null) {
                        processorGen == intel_core_X
                    } else
                        false
                }

            }

            "AM4" -> {
                // The chipset comes from the first substring that matches, in this order: X570,
                // B550, X470 or B450, A520, A320, then any other name.
                return if (partName.contains("X570")) {
                    if (setFlag) {
                        sp.edit().putString("mb_chipset", amd_X570).apply()
                        false
                    } else {
                        if (processorGen != null) {
                            processorGen == ryzen_2_gen || processorGen == ryzen_3_gen || processorGen == ryzen_3G_gen || processorGen == ryzen_5_gen
                        } else
                            false
                    }

                } else if (partName.contains("B550")) {
                    if (setFlag) {
                        sp.edit().putString("mb_chipset", amd_B550).apply()
                        false
                    } else {
                        if (processorGen != null) {
                            processorGen == ryzen_3_gen || processorGen == ryzen_5_gen

                        } else
                            false
                    }

                } else if (partName.contains("X470") || partName.contains("B450")) {
                    // X470 is tested first, so a name holding both "X470" and "B450" is stored as
                    // amd_X470. Both chipsets then share one check rule.
                    if (setFlag) {
                        if (partName.contains("X470"))
                            sp.edit().putString("mb_chipset", amd_X470).apply()
                        else
                            sp.edit().putString("mb_chipset", amd_B450).apply()
                        false
                    } else {
                        // Accepts amd_A_series__athlon or any class containing "ryzen" other than
                        // ryzen_5_gen. That admits ryzen_1_gen, ryzen_2_gen, ryzen_2G_gen,
                        // ryzen_3_gen and ryzen_3G_gen.
                        if (processorGen != null) {
                            (processorGen == amd_A_series__athlon || ((processorGen.contains("ryzen")) && processorGen != ryzen_5_gen))
                        } else
                            false

                    }

                } else if (partName.contains("A520")) {
                    if (setFlag) {
                        sp.edit().putString("mb_chipset", amd_A520).apply()
                        false
                    } else {
                        if (processorGen != null) {
                            processorGen == ryzen_3_gen || processorGen == ryzen_5_gen

                        } else
                            false
                    }

                } else if (partName.contains("A320")) {
                    if (setFlag) {
                        sp.edit().putString("mb_chipset", amd_A320).apply()
                        false
                    } else {
                        if (processorGen != null) {
                            // A320 is the only AM4 chipset here that accepts amd_A_series__athlon
                            // alongside the first and second ryzen classes and ryzen_3G_gen.
                            processorGen == amd_A_series__athlon || processorGen == ryzen_1_gen ||
                                    processorGen == ryzen_2_gen || processorGen == ryzen_2G_gen ||
                                    processorGen == ryzen_3G_gen
                        } else
                            false
                    }

                } else {
                    // Fallback for every other AM4 board: a name with "X370" becomes amd_X370, and
                    // all others become amd_B350, even if the name contains neither.
                    if (setFlag) {
                        if (partName.contains("X370"))
                            sp.edit().putString("mb_chipset", amd_X370).apply()
                        else
                            sp.edit().putString("mb_chipset", amd_B350).apply()
                        false
                    } else {
                        // X370 and B350 boards share one rule, so the stored distinction between
                        // them has no effect on this result.
                        if (processorGen != null) {
                            processorGen == ryzen_1_gen || processorGen == ryzen_2_gen ||
                                    processorGen == ryzen_2G_gen || processorGen == ryzen_3G_gen
                        } else
                            false
                    }

                }
            }

            "TR4" -> {
                // tr_X399 boards accept only threadripper; tr_TRX40 boards below accept only
                // threadripper_3_gen.
                return if (setFlag) {
                    sp.edit().putString("mb_chipset", tr_X399).apply()
                    false
                } else {
                    if (processorGen != null) {
                        processorGen == threadripper
                    } else
                        false
                }

            }

            "sTRX4" -> {
                return if (setFlag) {
                    sp.edit().putString("mb_chipset", tr_TRX40).apply()
                    false
                } else {
                    if (processorGen != null) {
                        processorGen == threadripper_3_gen
                    } else
                        false
                }
            }

        }
        // Unlisted socket text: no write, and the result is false.
        return false
    }

}
