package com.garberio.android.utils

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText for the input dialogs that takes the focus and brings up the soft keyboard as soon
 * as its dialog window has the focus.
 */
class FixedKeyboardEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Runs each time the window regains focus, and only if this view takes the focus.
        // SHOW_IMPLICIT lets the system decline to show the keyboard.
        if (hasWindowFocus && requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
