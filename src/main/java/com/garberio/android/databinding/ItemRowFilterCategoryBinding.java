/*
 * Binds the item_row_filter_category layout, a RelativeLayout root with two required text views,
 * into a typed holder. inflate builds the views and delegates to bind, which finds each child by
 * id. bind either returns the holder or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

public final class ItemRowFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvNumFilters;

  private ItemRowFilterCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCategoryName, @NonNull TextView tvNumFilters) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.tvNumFilters = tvNumFilters;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done afterwards, so true with
    // a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_row_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_category_name is tried before tv_num_filters, so if both are missing the message names
      // tv_category_name.
      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_num_filters;
      TextView tvNumFilters = rootView.findViewById(id);
      if (tvNumFilters == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new ItemRowFilterCategoryBinding((RelativeLayout) rootView, tvCategoryName,
          tvNumFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
