package com.garberio.android.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message with an optional title; the negative button is shown only when its text is given.
 * Both buttons report to the host activity, which must implement Listener.
 */
class AlertDialogFragment(
    private val title: String?,
    private val msg: String?,
    private val positiveStr: String?,
    private val negativeStr: String?
) : DialogFragment() {

    interface Listener {
        fun onAlertDialogPositiveBtnClick(dialog: DialogFragment)
        fun onAlertDialogNegativeBtnClick(dialog: DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException when the host activity does not implement Listener,
        // so a wrong host fails as the dialog is created rather than on a click.
        val listener = requireActivity() as Listener
        val builder = AlertDialog.Builder(requireActivity())
        title?.let { builder.setTitle(it) }
        msg?.let { builder.setMessage(it) }
        positiveStr?.let { builder.setPositiveButton(it) { _, _ -> listener.onAlertDialogPositiveBtnClick(this) } }
        // With a null negativeStr no negative button is added at all. Builder buttons close the
        // dialog after the listener returns.
        negativeStr?.let { builder.setNegativeButton(it) { _, _ -> listener.onAlertDialogNegativeBtnClick(this) } }
        return builder.create()
    }
}
