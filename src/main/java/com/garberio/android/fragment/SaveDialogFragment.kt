package com.garberio.android.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garberio.android.databinding.DialogSaveBinding

/**
 * Asks for one line of text. Save does not close the dialog: the host activity dismisses it once
 * the input is accepted, and leaves it open otherwise.
 */
class SaveDialogFragment(private val title: String) : DialogFragment() {

    interface Listener {
        fun onSaveDialogPositiveBtnClick(inputStr: String, dialog: DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listener = requireActivity() as Listener
        val binding = DialogSaveBinding.inflate(requireActivity().layoutInflater)
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setView(binding.root)
            .setPositiveButton("Save", null)
            .setNegativeButton("Cancel", null)
            .create()
        // The button exists only once the dialog is shown, so its click is replaced here. The
        // builder's own handler would dismiss on every press, even for refused input.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // The input is trimmed, so spaces alone reach the host as an empty string.
                listener.onSaveDialogPositiveBtnClick(binding.editText.text.toString().trim(), this)
            }
        }
        return dialog
    }
}
