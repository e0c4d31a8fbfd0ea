/*
 * Wraps the dialog_image layout, a FrameLayout root with a single ImageView, in typed fields. Both
 * inflate overloads inflate the layout and call bind, which also accepts an existing view.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

public final class DialogImageBinding implements ViewBinding {
    public final ImageView ivPartImage;
    private final FrameLayout rootView;

    private DialogImageBinding(FrameLayout rootView, ImageView ivPartImage) {
        this.rootView = rootView;
        this.ivPartImage = ivPartImage;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogImageBinding bind(View view) {
        // With only one child to find, no id variable is tracked. The missing-view message names
        // iv_part_image directly.
        ImageView ivPartImage = view.findViewById(R.id.iv_part_image);
        if (ivPartImage != null) {
            // The passed view must be a FrameLayout, or this cast throws ClassCastException.
            return new DialogImageBinding((FrameLayout) view, ivPartImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_part_image)));
    }
}
