package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

/**
 * Binding for the build screen with ten views; the root must be a RelativeLayout and every listed
 * child must exist.
 */
public final class ActivityMyBuildBinding implements ViewBinding {
    public final LinearLayout bottomBar;
    public final LinearLayout compatibilityBar;
    public final ImageView ivCompatibilityIcon;
    public final RecyclerView recyclerViewMyBuild;
    /**
     * topBar is a separate RelativeLayout found by id, distinct from rootView, which is the view
     * passed to bind.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout topBar;
    public final TextView tvCompatibility;
    public final TextView tvTotal;
    public final TextView tvViewInfo;
    public final TextView tvWattage;

    private ActivityMyBuildBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, RecyclerView recyclerView, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = relativeLayout;
        this.bottomBar = linearLayout;
        this.compatibilityBar = linearLayout2;
        this.ivCompatibilityIcon = imageView;
        this.recyclerViewMyBuild = recyclerView;
        this.topBar = relativeLayout2;
        this.tvCompatibility = textView;
        this.tvTotal = textView2;
        this.tvViewInfo = textView3;
        this.tvWattage = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMyBuildBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the view is added after inflation, so viewGroup must be non-null
     * in that case.
     */
    public static ActivityMyBuildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_my_build, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityMyBuildBinding bind(View view) {
        // Each id assignment precedes its lookup so the final exception reports exactly which view
        // was missing; reordering the lookups changes which id is reported when several are
        // absent.
        int id = R.id.bottom_bar;
        LinearLayout linearLayout = view.findViewById(R.id.bottom_bar);
        if (linearLayout != null) {
            id = R.id.compatibility_bar;
            LinearLayout linearLayout2 = view.findViewById(R.id.compatibility_bar);
            if (linearLayout2 != null) {
                id = R.id.iv_compatibility_icon;
                ImageView imageView = view.findViewById(R.id.iv_compatibility_icon);
                if (imageView != null) {
                    id = R.id.recycler_view_my_build;
                    RecyclerView recyclerView = view.findViewById(R.id.recycler_view_my_build);
                    if (recyclerView != null) {
                        id = R.id.top_bar;
                        RelativeLayout relativeLayout = view.findViewById(R.id.top_bar);
                        if (relativeLayout != null) {
                            id = R.id.tv_compatibility;
                            TextView textView = view.findViewById(R.id.tv_compatibility);
                            if (textView != null) {
                                id = R.id.tv_total;
                                TextView textView2 = view.findViewById(R.id.tv_total);
                                if (textView2 != null) {
                                    id = R.id.tv_view_info;
                                    TextView textView3 = view.findViewById(R.id.tv_view_info);
                                    if (textView3 != null) {
                                        id = R.id.tv_wattage;
                                        TextView textView4 = view.findViewById(R.id.tv_wattage);
                                        if (textView4 != null) {
                                            // The casted root and the nine found views are passed
                                            // in constructor order; swapping two TextView
                                            // arguments compiles but wires the wrong text fields.
                                            return new ActivityMyBuildBinding((RelativeLayout) view, linearLayout, linearLayout2, imageView, recyclerView, relativeLayout, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; id holds the view that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
