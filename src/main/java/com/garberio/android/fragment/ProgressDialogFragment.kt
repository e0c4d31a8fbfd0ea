package com.garberio.android.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garberio.android.databinding.DialogProgressBinding

/**
 * Shown while the build's image is made; the activity dismisses it when the image is done.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Neither back nor an outside touch closes it, and it has no buttons, so only the
        // activity's dismiss ends it.
        isCancelable = false
        val binding = DialogProgressBinding.inflate(requireActivity().layoutInflater)
        return AlertDialog.Builder(requireActivity()).setView(binding.root).create()
    }
}
