package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

/**
 * Binding for the image dialog; it holds only the FrameLayout root and one required ImageView.
 */
public final class DialogImageBinding implements ViewBinding {
    public final ImageView ivPartImage;
    private final FrameLayout rootView;

    private DialogImageBinding(FrameLayout frameLayout, ImageView imageView) {
        this.rootView = frameLayout;
        this.ivPartImage = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true with a null viewGroup throws from addView, since inflation itself never
     * attaches.
     */
    public static DialogImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogImageBinding bind(View view) {
        // With a single lookup no id variable is needed; the missing-view message uses
        // iv_part_image directly.
        ImageView imageView = view.findViewById(R.id.iv_part_image);
        if (imageView != null) {
            return new DialogImageBinding((FrameLayout) view, imageView);
        }
        // Thrown when the image view is absent, so a returned binding always has a non-null
        // ivPartImage.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_part_image)));
    }
}
