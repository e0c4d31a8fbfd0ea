package com.garberio.android.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garberio.android.databinding.DialogCurrencyBinding

/**
 * The currency choice. radioChecked is the id of the saved button, 0 when none was chosen yet.
 * Each button's onClick goes to the host activity; a changed choice also reports to Listener.
 */
class CurrencyDialogFragment(private val radioChecked: Int) : DialogFragment() {

    interface Listener {
        fun onRadioCheckedChange(dialog: DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listener = requireActivity() as Listener
        val binding = DialogCurrencyBinding.inflate(requireActivity().layoutInflater)
        if (radioChecked != 0) binding.rgCurrency.check(radioChecked)
        // The listener is set only after the saved button is checked, so restoring the saved
        // choice is not reported as a change. The listener gets the dialog, not the new id.
        binding.rgCurrency.setOnCheckedChangeListener { _, _ -> listener.onRadioCheckedChange(this) }
        return AlertDialog.Builder(requireActivity())
            .setTitle("Currency")
            .setView(binding.root)
            .create()
    }
}
