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

/**
 * Holds the views of the filter screen layout; every field is non-null once bind returns, because
 * bind throws if any of them is absent.
 */
public final class ActivityFilterBinding implements ViewBinding {
    public final LinearLayout bottomBar;
    public final Button btnApply;
    public final Button btnClearAll;
    private final RelativeLayout rootView;
    public final RecyclerView recyclerViewCategory;
    public final RecyclerView recyclerViewOptions;

    private ActivityFilterBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, Button button, Button button2, RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = relativeLayout;
        this.bottomBar = linearLayout;
        this.btnApply = button;
        this.btnClearAll = button2;
        this.recyclerViewCategory = recyclerView;
        this.recyclerViewOptions = recyclerView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFilterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated with attachToParent false and only then added by hand, so when
     * attachToParent is true the parent must be non-null or addView throws.
     */
    public static ActivityFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityFilterBinding bind(View view) {
        // id is updated before each lookup so the exception names the first missing view, not the
        // last one checked.
        int id = R.id.bottom_bar;
        LinearLayout linearLayout = view.findViewById(R.id.bottom_bar);
        if (linearLayout != null) {
            id = R.id.btn_apply;
            Button button = view.findViewById(R.id.btn_apply);
            if (button != null) {
                id = R.id.btn_clear_all;
                Button button2 = view.findViewById(R.id.btn_clear_all);
                if (button2 != null) {
                    id = R.id.recycler_view_category;
                    RecyclerView recyclerView = view.findViewById(R.id.recycler_view_category);
                    if (recyclerView != null) {
                        id = R.id.recycler_view_options;
                        RecyclerView recyclerView2 = view.findViewById(R.id.recycler_view_options);
                        if (recyclerView2 != null) {
                            // The cast assumes the layout root is a RelativeLayout; binding a view
                            // of another type throws ClassCastException instead of the
                            // missing-view error.
                            return new ActivityFilterBinding((RelativeLayout) view, linearLayout, button, button2, recyclerView, recyclerView2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
