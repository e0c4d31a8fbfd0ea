package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

/**
 * Binding for the pick-part screen; the root and topBar are both LinearLayouts but topBar is found
 * by id, not taken from the root.
 */
public final class ActivityPickPartBinding implements ViewBinding {
    public final CheckBox checkboxComp;
    public final TextView emptyViewPickPart;
    public final RecyclerView recyclerViewPickPart;
    private final LinearLayout rootView;
    public final LinearLayout topBar;

    private ActivityPickPartBinding(LinearLayout linearLayout, CheckBox checkBox, TextView textView, RecyclerView recyclerView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.checkboxComp = checkBox;
        this.emptyViewPickPart = textView;
        this.recyclerViewPickPart = recyclerView;
        this.topBar = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPickPartBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches directly, so a null viewGroup is fine only while attachToParent is
     * false.
     */
    public static ActivityPickPartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_pick_part, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityPickPartBinding bind(View view) {
        // id tracks the lookup in progress so the error names the first absent view.
        int id = R.id.checkbox_comp;
        CheckBox checkBox = view.findViewById(R.id.checkbox_comp);
        if (checkBox != null) {
            id = R.id.empty_view_pick_part;
            TextView textView = view.findViewById(R.id.empty_view_pick_part);
            if (textView != null) {
                id = R.id.recycler_view_pick_part;
                RecyclerView recyclerView = view.findViewById(R.id.recycler_view_pick_part);
                if (recyclerView != null) {
                    id = R.id.top_bar;
                    LinearLayout linearLayout = view.findViewById(R.id.top_bar);
                    if (linearLayout != null) {
                        // The root cast assumes the layout's top element is a LinearLayout;
                        // another type throws ClassCastException.
                        return new ActivityPickPartBinding((LinearLayout) view, checkBox, textView, recyclerView, linearLayout);
                    }
                }
            }
        }
        // Thrown instead of building a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
