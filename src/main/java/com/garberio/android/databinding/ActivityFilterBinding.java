/*
 * Wraps the inflated activity_filter layout and exposes its bottom bar, its apply and clear-all
 * buttons and its two recycler views as typed final fields. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view to bind. Both paths end in
 * bind, which looks up every child by id and builds the object through the private constructor.
 * Once an instance is built its fields never change, and getRoot returns the same RelativeLayout
 * the lookups started from.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

public final class ActivityFilterBinding implements ViewBinding {
    public final LinearLayout bottomBar;
    public final Button btnApply;
    public final Button btnClearAll;
    private final RelativeLayout rootView;
    public final RecyclerView recyclerViewCategory;
    public final RecyclerView recyclerViewOptions;

    private ActivityFilterBinding(RelativeLayout rootView, LinearLayout bottomBar, Button btnApply, Button btnClearAll, RecyclerView recyclerViewCategory, RecyclerView recyclerViewOptions) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnApply = btnApply;
        this.btnClearAll = btnClearAll;
        this.recyclerViewCategory = recyclerViewCategory;
        this.recyclerViewOptions = recyclerViewOptions;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFilterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false. When viewGroup is given, the inflater
     * only uses it to build layout params for the root. Attaching is then done by the explicit
     * addView below, and only when attachToParent is true.
     */
    public static ActivityFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityFilterBinding bind(View view) {
        // id always holds the resource id of the lookup being tried, so when a lookup returns null
        // the exception names the first missing view. For example, if the apply button is absent,
        // id is R.id.btn_apply when control falls through to the throw.
        int id = R.id.bottom_bar;
        LinearLayout bottomBar = view.findViewById(R.id.bottom_bar);
        if (bottomBar != null) {
            id = R.id.btn_apply;
            Button btnApply = view.findViewById(R.id.btn_apply);
            if (btnApply != null) {
                id = R.id.btn_clear_all;
                Button btnClearAll = view.findViewById(R.id.btn_clear_all);
                if (btnClearAll != null) {
                    id = R.id.recycler_view_category;
                    RecyclerView recyclerViewCategory = view.findViewById(R.id.recycler_view_category);
                    if (recyclerViewCategory != null) {
                        id = R.id.recycler_view_options;
                        RecyclerView recyclerViewOptions = view.findViewById(R.id.recycler_view_options);
                        if (recyclerViewOptions != null) {
                            // The cast needs the passed view to be a RelativeLayout. Any other
                            // root type throws ClassCastException here, even after all five
                            // children were found.
                            return new ActivityFilterBinding((RelativeLayout) view, bottomBar, btnApply, btnClearAll, recyclerViewCategory, recyclerViewOptions);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
