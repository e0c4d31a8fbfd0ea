package com.garberio.android.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garberio.android.R
import com.garberio.android.databinding.DialogCustomPartBinding

/**
 * Asks for a part of the user's own: name, price (in the display currency, empty for none) and
 * kind. The kind's position in the spinner is its slot in the build.
 */
class CustomPartDialogFragment : DialogFragment() {

    interface Listener {
        fun onCustomPartDialogPositiveBtnClick(name: String, price: Double, partFlag: Int, dialog: DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listener = requireActivity() as Listener
        val binding = DialogCustomPartBinding.inflate(requireActivity().layoutInflater)
        // The part kinds a slot holds: hardware_arr up to the External Hard Drive (slot 12)
        val kinds = resources.getStringArray(R.array.hardware_arr).copyOfRange(0, 13)
        binding.spinner.adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, kinds)
        return AlertDialog.Builder(requireActivity())
            .setTitle("Custom part")
            .setView(binding.root)
            .setPositiveButton("Add") { _, _ ->
                val name = binding.editTextStr.text.toString().trim()
                // An empty or unreadable price becomes 0.0 rather than blocking the add. The
                // trimmed name may still be empty, and the host has to refuse it.
                val price = binding.editTextNum.text.toString().toDoubleOrNull() ?: 0.0
                // The spinner position is passed as partFlag, so the order of hardware_arr decides
                // the slot. For example, position 6 lands in slot 6.
                listener.onCustomPartDialogPositiveBtnClick(name, price, binding.spinner.selectedItemPosition, this)
            }
            .setNegativeButton("Cancel", null)
            .create()
    }
}
