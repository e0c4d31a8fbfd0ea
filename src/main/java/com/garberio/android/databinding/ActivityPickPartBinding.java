/*
 * Exposes the activity_pick_part layout through final typed fields: a LinearLayout root with a
 * checkbox, an empty-state text, a recycler view and a top bar. Both inflate overloads inflate the
 * layout and call bind. bind can also be used on its own with a view that is already inflated. It
 * is the only caller of the private constructor, so each instance has all four children set.
 */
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

public final class ActivityPickPartBinding implements ViewBinding {
    public final CheckBox checkboxComp;
    public final TextView emptyViewPickPart;
    public final RecyclerView recyclerViewPickPart;
    private final LinearLayout rootView;
    public final LinearLayout topBar;

    private ActivityPickPartBinding(LinearLayout rootView, CheckBox checkboxComp, TextView emptyViewPickPart, RecyclerView recyclerViewPickPart, LinearLayout topBar) {
        this.rootView = rootView;
        this.checkboxComp = checkboxComp;
        this.emptyViewPickPart = emptyViewPickPart;
        this.recyclerViewPickPart = recyclerViewPickPart;
        this.topBar = topBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPickPartBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached, letting a given viewGroup supply layout params. It is added
     * to viewGroup only when attachToParent is true.
     */
    public static ActivityPickPartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_pick_part, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityPickPartBinding bind(View view) {
        // id tracks the lookup in progress. If the checkbox is found but the empty view is not, id
        // is R.id.empty_view_pick_part and the thrown message names it.
        int id = R.id.checkbox_comp;
        CheckBox checkboxComp = view.findViewById(R.id.checkbox_comp);
        if (checkboxComp != null) {
            id = R.id.empty_view_pick_part;
            TextView emptyViewPickPart = view.findViewById(R.id.empty_view_pick_part);
            if (emptyViewPickPart != null) {
                id = R.id.recycler_view_pick_part;
                RecyclerView recyclerViewPickPart = view.findViewById(R.id.recycler_view_pick_part);
                if (recyclerViewPickPart != null) {
                    id = R.id.top_bar;
                    LinearLayout topBar = view.findViewById(R.id.top_bar);
                    if (topBar != null) {
                        // The passed view must be a LinearLayout for this cast to succeed.
                        // Otherwise ClassCastException is thrown after all four lookups have
                        // passed.
                        return new ActivityPickPartBinding((LinearLayout) view, checkboxComp, emptyViewPickPart, recyclerViewPickPart, topBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
