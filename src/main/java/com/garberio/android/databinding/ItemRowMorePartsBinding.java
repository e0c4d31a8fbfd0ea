/*
 * Binds the item_row_more_parts layout, a LinearLayout root, to a holder with a card, an icon, a
 * text view and a container. bind finds three of these by id. The fourth comes from the root
 * rather than from a lookup, so getRoot and llAddItemContainer return the same object. inflate
 * builds the views and delegates to bind, which throws a NullPointerException naming the first
 * missing id.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

public final class ItemRowMorePartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAddItem;

  @NonNull
  public final ImageView ivHardwareIcon;

  @NonNull
  public final LinearLayout llAddItemContainer;

  @NonNull
  public final TextView tvAddHardware;

  private ItemRowMorePartsBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAddItem,
      @NonNull ImageView ivHardwareIcon, @NonNull LinearLayout llAddItemContainer,
      @NonNull TextView tvAddHardware) {
    this.rootView = rootView;
    this.cvAddItem = cvAddItem;
    this.ivHardwareIcon = ivHardwareIcon;
    this.llAddItemContainer = llAddItemContainer;
    this.tvAddHardware = tvAddHardware;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowMorePartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowMorePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The addView below attaches, so passing true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_row_more_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowMorePartsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_add_item;
      CardView cvAddItem = rootView.findViewById(id);
      if (cvAddItem == null) {
        break missingId;
      }

      // If cv_add_item was found but this view is not, id now holds iv_hardware_icon, so the
      // message names it.
      id = R.id.iv_hardware_icon;
      ImageView ivHardwareIcon = rootView.findViewById(id);
      if (ivHardwareIcon == null) {
        break missingId;
      }

      // The root layout itself serves as the add-item container.
      LinearLayout llAddItemContainer = (LinearLayout) rootView;

      // The container step above uses no id, so this is the last lookup, and a null result reports
      // tv_add_hardware.
      id = R.id.tv_add_hardware;
      TextView tvAddHardware = rootView.findViewById(id);
      if (tvAddHardware == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout both here and above. If the root is another type, the
      // earlier cast has already thrown ClassCastException.
      return new ItemRowMorePartsBinding((LinearLayout) rootView, cvAddItem, ivHardwareIcon,
          llAddItemContainer, tvAddHardware);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
