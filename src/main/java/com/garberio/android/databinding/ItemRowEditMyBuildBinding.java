/*
 * Binds the item_row_edit_my_build layout, a LinearLayout root, to a holder with twenty required
 * child views: two cards, three image buttons, two image views, an icon container and twelve text
 * views. The inflate overloads build the views and delegate to bind, which resolves every id in
 * turn. bind constructs the holder only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

/**
 * Fields mirror the layout ids in camel case. All are final and non-null once construction
 * succeeds, so callers need no null checks on them.
 */
public final class ItemRowEditMyBuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAddItem;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final ImageButton ibSwap;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivPartImg;

  @NonNull
  public final LinearLayout llIconContainer;

  @NonNull
  public final TextView tvAddHardware;

  @NonNull
  public final TextView tvHardwareName;

  @NonNull
  public final TextView tvPartInfo1;

  @NonNull
  public final TextView tvPartInfo2;

  @NonNull
  public final TextView tvPartInfo3;

  @NonNull
  public final TextView tvPartInfo4;

  @NonNull
  public final TextView tvPartName;

  @NonNull
  public final TextView tvPartPrice;

  @NonNull
  public final TextView tvPartSpec1;

  @NonNull
  public final TextView tvPartSpec2;

  @NonNull
  public final TextView tvPartSpec3;

  @NonNull
  public final TextView tvPartSpec4;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so a
   * swap would still compile but would bind the wrong views.
   */
  private ItemRowEditMyBuildBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAddItem,
      @NonNull CardView cvItem, @NonNull ImageButton ibEdit, @NonNull ImageButton ibRemove,
      @NonNull ImageButton ibSwap, @NonNull ImageView ivAddIcon, @NonNull ImageView ivPartImg,
      @NonNull LinearLayout llIconContainer, @NonNull TextView tvAddHardware,
      @NonNull TextView tvHardwareName, @NonNull TextView tvPartInfo1,
      @NonNull TextView tvPartInfo2, @NonNull TextView tvPartInfo3, @NonNull TextView tvPartInfo4,
      @NonNull TextView tvPartName, @NonNull TextView tvPartPrice, @NonNull TextView tvPartSpec1,
      @NonNull TextView tvPartSpec2, @NonNull TextView tvPartSpec3, @NonNull TextView tvPartSpec4) {
    this.rootView = rootView;
    this.cvAddItem = cvAddItem;
    this.cvItem = cvItem;
    this.ibEdit = ibEdit;
    this.ibRemove = ibRemove;
    this.ibSwap = ibSwap;
    this.ivAddIcon = ivAddIcon;
    this.ivPartImg = ivPartImg;
    this.llIconContainer = llIconContainer;
    this.tvAddHardware = tvAddHardware;
    this.tvHardwareName = tvHardwareName;
    this.tvPartInfo1 = tvPartInfo1;
    this.tvPartInfo2 = tvPartInfo2;
    this.tvPartInfo3 = tvPartInfo3;
    this.tvPartInfo4 = tvPartInfo4;
    this.tvPartName = tvPartName;
    this.tvPartPrice = tvPartPrice;
    this.tvPartSpec1 = tvPartSpec1;
    this.tvPartSpec2 = tvPartSpec2;
    this.tvPartSpec3 = tvPartSpec3;
    this.tvPartSpec4 = tvPartSpec4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowEditMyBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters from the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowEditMyBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens below with addView,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_row_edit_my_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowEditMyBuildBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it identifies which lookup came back
    // null.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing. For example, with both
      // ib_swap and tv_part_name absent, ib_swap is checked first and named.
      id = R.id.cv_add_item;
      CardView cvAddItem = rootView.findViewById(id);
      if (cvAddItem == null) {
        break missingId;
      }

      id = R.id.cv_item;
      CardView cvItem = rootView.findViewById(id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = rootView.findViewById(id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ib_remove;
      ImageButton ibRemove = rootView.findViewById(id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.ib_swap;
      ImageButton ibSwap = rootView.findViewById(id);
      if (ibSwap == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = rootView.findViewById(id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_part_img;
      ImageView ivPartImg = rootView.findViewById(id);
      if (ivPartImg == null) {
        break missingId;
      }

      id = R.id.ll_icon_container;
      LinearLayout llIconContainer = rootView.findViewById(id);
      if (llIconContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_hardware;
      TextView tvAddHardware = rootView.findViewById(id);
      if (tvAddHardware == null) {
        break missingId;
      }

      id = R.id.tv_hardware_name;
      TextView tvHardwareName = rootView.findViewById(id);
      if (tvHardwareName == null) {
        break missingId;
      }

      // The four info views and four spec views are each checked on their own. A layout that drops
      // any single one makes bind throw, even if the others exist.
      id = R.id.tv_part_info1;
      TextView tvPartInfo1 = rootView.findViewById(id);
      if (tvPartInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_part_info2;
      TextView tvPartInfo2 = rootView.findViewById(id);
      if (tvPartInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_part_info3;
      TextView tvPartInfo3 = rootView.findViewById(id);
      if (tvPartInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_part_info4;
      TextView tvPartInfo4 = rootView.findViewById(id);
      if (tvPartInfo4 == null) {
        break missingId;
      }

      id = R.id.tv_part_name;
      TextView tvPartName = rootView.findViewById(id);
      if (tvPartName == null) {
        break missingId;
      }

      id = R.id.tv_part_price;
      TextView tvPartPrice = rootView.findViewById(id);
      if (tvPartPrice == null) {
        break missingId;
      }

      id = R.id.tv_part_spec1;
      TextView tvPartSpec1 = rootView.findViewById(id);
      if (tvPartSpec1 == null) {
        break missingId;
      }

      id = R.id.tv_part_spec2;
      TextView tvPartSpec2 = rootView.findViewById(id);
      if (tvPartSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_part_spec3;
      TextView tvPartSpec3 = rootView.findViewById(id);
      if (tvPartSpec3 == null) {
        break missingId;
      }

      id = R.id.tv_part_spec4;
      TextView tvPartSpec4 = rootView.findViewById(id);
      if (tvPartSpec4 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found views. The root is cast to LinearLayout, so
      // another root type throws ClassCastException here.
      return new ItemRowEditMyBuildBinding((LinearLayout) rootView, cvAddItem, cvItem, ibEdit,
          ibRemove, ibSwap, ivAddIcon, ivPartImg, llIconContainer, tvAddHardware, tvHardwareName,
          tvPartInfo1, tvPartInfo2, tvPartInfo3, tvPartInfo4, tvPartName, tvPartPrice, tvPartSpec1,
          tvPartSpec2, tvPartSpec3, tvPartSpec4);
    }
    // Builds a name of the form package:id/entry for the message; a missing tv_part_spec4 gives
    // text ending in id/tv_part_spec4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
