/*
 * Binds the activity_my_build layout to final typed fields. Its RelativeLayout root holds a top
 * bar, a compatibility bar with an icon and text, a recycler view, and a bottom bar with total,
 * wattage and info texts. Inflation and binding share one path: both inflate overloads end in
 * bind. bind searches the view tree for nine children in a fixed order and constructs the object
 * only when all of them exist. No field is reassigned after construction, and getRoot returns the
 * same view that bind was given.
 */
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

public final class ActivityMyBuildBinding implements ViewBinding {
    public final LinearLayout bottomBar;
    public final LinearLayout compatibilityBar;
    public final ImageView ivCompatibilityIcon;
    public final RecyclerView recyclerViewMyBuild;
    /**
     * rootView is private and reached only through getRoot, which narrows the ViewBinding return
     * type to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout topBar;
    public final TextView tvCompatibility;
    public final TextView tvTotal;
    public final TextView tvViewInfo;
    public final TextView tvWattage;

    private ActivityMyBuildBinding(RelativeLayout rootView, LinearLayout bottomBar, LinearLayout compatibilityBar, ImageView ivCompatibilityIcon, RecyclerView recyclerViewMyBuild, RelativeLayout topBar, TextView tvCompatibility, TextView tvTotal, TextView tvViewInfo, TextView tvWattage) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.compatibilityBar = compatibilityBar;
        this.ivCompatibilityIcon = ivCompatibilityIcon;
        this.recyclerViewMyBuild = recyclerViewMyBuild;
        this.topBar = topBar;
        this.tvCompatibility = tvCompatibility;
        this.tvTotal = tvTotal;
        this.tvViewInfo = tvViewInfo;
        this.tvWattage = tvWattage;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with no parent and without attaching, so the root receives no layout params from a
     * parent.
     */
    public static ActivityMyBuildBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent controls only the addView call. Inflating with attachToRoot false still lets
     * a non-null viewGroup supply layout params for the root.
     */
    public static ActivityMyBuildBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_my_build, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyBuildBinding bind(View view) {
        // Nine lookups are chained, and id is set just before each one, so when one returns null
        // the message names it. For example, with bottom_bar through top_bar present but
        // tv_compatibility absent, id ends as R.id.tv_compatibility and the message carries its
        // resource name.
        int id = R.id.bottom_bar;
        LinearLayout bottomBar = view.findViewById(R.id.bottom_bar);
        if (bottomBar != null) {
            id = R.id.compatibility_bar;
            LinearLayout compatibilityBar = view.findViewById(R.id.compatibility_bar);
            if (compatibilityBar != null) {
                id = R.id.iv_compatibility_icon;
                ImageView ivCompatibilityIcon = view.findViewById(R.id.iv_compatibility_icon);
                if (ivCompatibilityIcon != null) {
                    id = R.id.recycler_view_my_build;
                    RecyclerView recyclerViewMyBuild = view.findViewById(R.id.recycler_view_my_build);
                    if (recyclerViewMyBuild != null) {
                        id = R.id.top_bar;
                        // ActivityPickPartBinding looks up the same id name, top_bar, as a
                        // LinearLayout. Here the view found must be a RelativeLayout, so this
                        // binding must only be given a view of its own layout.
                        RelativeLayout topBar = view.findViewById(R.id.top_bar);
                        if (topBar != null) {
                            id = R.id.tv_compatibility;
                            TextView tvCompatibility = view.findViewById(R.id.tv_compatibility);
                            if (tvCompatibility != null) {
                                id = R.id.tv_total;
                                TextView tvTotal = view.findViewById(R.id.tv_total);
                                if (tvTotal != null) {
                                    id = R.id.tv_view_info;
                                    TextView tvViewInfo = view.findViewById(R.id.tv_view_info);
                                    if (tvViewInfo != null) {
                                        id = R.id.tv_wattage;
                                        TextView tvWattage = view.findViewById(R.id.tv_wattage);
                                        if (tvWattage != null) {
                                            return new ActivityMyBuildBinding((RelativeLayout) view, bottomBar, compatibilityBar, ivCompatibilityIcon, recyclerViewMyBuild, topBar, tvCompatibility, tvTotal, tvViewInfo, tvWattage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        // Reaching this line always means one of the nine lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
