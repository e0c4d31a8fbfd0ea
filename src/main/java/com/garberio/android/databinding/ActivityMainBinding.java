/*
 * Holds typed references to the activity_main layout's empty-state container, floating action
 * button and recycler view, under a CoordinatorLayout root. Both inflate overloads inflate that
 * layout and hand the result to bind. bind is the single place where children are looked up and
 * the private constructor is called, so every instance has all three fields non-null.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout emptyViewAllBuild;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerViewAllBuild;
    private final CoordinatorLayout rootView;

    private ActivityMainBinding(CoordinatorLayout rootView, LinearLayout emptyViewAllBuild, FloatingActionButton fab, RecyclerView recyclerViewAllBuild) {
        this.rootView = rootView;
        this.emptyViewAllBuild = emptyViewAllBuild;
        this.fab = fab;
        this.recyclerViewAllBuild = recyclerViewAllBuild;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing false to the inflater and calling addView separately has two effects. The parent, if
     * given, still supplies layout params for the root, and attaching stays under the caller's
     * control through attachToParent.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View view) {
        // Lookups run in a fixed order and stop at the first null. id is updated before each
        // lookup so the thrown message names that view, e.g. R.id.fab when the empty view exists
        // but the button does not.
        int id = R.id.empty_view_all_build;
        LinearLayout emptyViewAllBuild = view.findViewById(R.id.empty_view_all_build);
        if (emptyViewAllBuild != null) {
            id = R.id.fab;
            FloatingActionButton fab = view.findViewById(R.id.fab);
            if (fab != null) {
                id = R.id.recycler_view_all_build;
                RecyclerView recyclerViewAllBuild = view.findViewById(R.id.recycler_view_all_build);
                if (recyclerViewAllBuild != null) {
                    // The root is cast to CoordinatorLayout, so a view with any other root type
                    // throws ClassCastException here.
                    return new ActivityMainBinding((CoordinatorLayout) view, emptyViewAllBuild, fab, recyclerViewAllBuild);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
