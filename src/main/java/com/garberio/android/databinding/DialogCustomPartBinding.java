/*
 * Binds the dialog_custom_part layout to final typed fields. Its LinearLayout root holds an
 * EditText, a FixedKeyboardEditText, a spinner and three text views. Both inflate overloads reach
 * bind, which searches for six children by id in a fixed order and only then calls the private
 * constructor. After construction the fields never change, and getRoot returns the view bind was
 * given.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;
import com.garberio.android.utils.FixedKeyboardEditText;

public final class DialogCustomPartBinding implements ViewBinding {
    public final EditText editTextNum;
    /**
     * editTextStr is typed as the app's own FixedKeyboardEditText. The view found under
     * edit_text_str must be of that type, or the assignment in bind throws ClassCastException.
     */
    public final FixedKeyboardEditText editTextStr;
    public final Spinner spinner;
    private final LinearLayout rootView;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;

    private DialogCustomPartBinding(LinearLayout rootView, EditText editTextNum, FixedKeyboardEditText editTextStr, Spinner spinner, TextView tv1, TextView tv2, TextView tv3) {
        this.rootView = rootView;
        this.editTextNum = editTextNum;
        this.editTextStr = editTextStr;
        this.spinner = spinner;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogCustomPartBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated unattached so a non-null viewGroup only supplies layout params.
     * addView then attaches it only when attachToParent is true.
     */
    public static DialogCustomPartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_custom_part, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogCustomPartBinding bind(View view) {
        // id is updated before each of the six lookups. If, say, the spinner is missing, the chain
        // falls through with id equal to R.id.spinner, the message names it, and tv1 to tv3 are
        // never looked up.
        int id = R.id.edit_text_num;
        EditText editTextNum = view.findViewById(R.id.edit_text_num);
        if (editTextNum != null) {
            id = R.id.edit_text_str;
            FixedKeyboardEditText editTextStr = view.findViewById(R.id.edit_text_str);
            if (editTextStr != null) {
                id = R.id.spinner;
                Spinner spinner = view.findViewById(R.id.spinner);
                if (spinner != null) {
                    id = R.id.tv1;
                    TextView tv1 = view.findViewById(R.id.tv1);
                    if (tv1 != null) {
                        id = R.id.tv2;
                        TextView tv2 = view.findViewById(R.id.tv2);
                        if (tv2 != null) {
                            id = R.id.tv3;
                            TextView tv3 = view.findViewById(R.id.tv3);
                            if (tv3 != null) {
                                // Casting the root to LinearLayout throws ClassCastException if
                                // the passed view is of another type.
                                return new DialogCustomPartBinding((LinearLayout) view, editTextNum, editTextStr, spinner, tv1, tv2, tv3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
