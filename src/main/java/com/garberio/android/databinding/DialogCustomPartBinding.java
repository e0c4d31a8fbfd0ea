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

/**
 * Binding for the custom part dialog; editTextStr is a FixedKeyboardEditText, so the layout must
 * declare that class for the edit_text_str id.
 */
public final class DialogCustomPartBinding implements ViewBinding {
    public final EditText editTextNum;
    public final FixedKeyboardEditText editTextStr;
    public final Spinner spinner;
    private final LinearLayout rootView;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;

    private DialogCustomPartBinding(LinearLayout linearLayout, EditText editText, FixedKeyboardEditText fixedKeyboardEditText, Spinner spinner, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.editTextNum = editText;
        this.editTextStr = fixedKeyboardEditText;
        this.spinner = spinner;
        this.tv1 = textView;
        this.tv2 = textView2;
        this.tv3 = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogCustomPartBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached and added manually only when attachToParent is true, which
     * then needs a non-null viewGroup.
     */
    public static DialogCustomPartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_custom_part, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogCustomPartBinding bind(View view) {
        // Lookups follow field order, and id is set before each so the error names the view that
        // was not found.
        int id = R.id.edit_text_num;
        EditText editText = view.findViewById(R.id.edit_text_num);
        if (editText != null) {
            id = R.id.edit_text_str;
            // If edit_text_str is declared as a plain EditText, the generic findViewById result
            // fails with ClassCastException on this assignment.
            FixedKeyboardEditText fixedKeyboardEditText = view.findViewById(R.id.edit_text_str);
            if (fixedKeyboardEditText != null) {
                id = R.id.spinner;
                Spinner spinner = view.findViewById(R.id.spinner);
                if (spinner != null) {
                    id = R.id.tv1;
                    TextView textView = view.findViewById(R.id.tv1);
                    if (textView != null) {
                        id = R.id.tv2;
                        TextView textView2 = view.findViewById(R.id.tv2);
                        if (textView2 != null) {
                            id = R.id.tv3;
                            TextView textView3 = view.findViewById(R.id.tv3);
                            if (textView3 != null) {
                                // Argument order must match the constructor; the three TextViews
                                // share a type, so a swap would compile silently.
                                return new DialogCustomPartBinding((LinearLayout) view, editText, fixedKeyboardEditText, spinner, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Thrown after the first failed lookup, with the resource name taken from id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
