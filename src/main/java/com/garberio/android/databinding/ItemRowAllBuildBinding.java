/*
 * Binds the item_row_all_build layout, a CardView root, to a holder with fourteen required child
 * views: a remove button, three circular images, an icon container and nine text views. Both
 * inflate overloads finish in bind, which looks up each id in a fixed order inside a labeled
 * block. It builds the holder only when every lookup succeeds. The first lookup that returns null
 * breaks out of the block, and the code after it reports that id.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is final and set once in the constructor, so a binding refers to the same
 * views for its whole life and belongs to one inflated row.
 */
public final class ItemRowAllBuildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final CircleImageView ivPart1Image;

  @NonNull
  public final CircleImageView ivPart2Image;

  @NonNull
  public final CircleImageView ivPart3Image;

  @NonNull
  public final LinearLayout llIconContainer;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvHardware1;

  @NonNull
  public final TextView tvHardware2;

  @NonNull
  public final TextView tvHardware3;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPart1;

  @NonNull
  public final TextView tvPart2;

  @NonNull
  public final TextView tvPart3;

  @NonNull
  public final TextView tvTotalPrice;

  private ItemRowAllBuildBinding(@NonNull CardView rootView, @NonNull ImageButton ibRemove,
      @NonNull CircleImageView ivPart1Image, @NonNull CircleImageView ivPart2Image,
      @NonNull CircleImageView ivPart3Image, @NonNull LinearLayout llIconContainer,
      @NonNull TextView tvBuildName, @NonNull TextView tvHardware1, @NonNull TextView tvHardware2,
      @NonNull TextView tvHardware3, @NonNull TextView tvMore, @NonNull TextView tvPart1,
      @NonNull TextView tvPart2, @NonNull TextView tvPart3, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ibRemove = ibRemove;
    this.ivPart1Image = ivPart1Image;
    this.ivPart2Image = ivPart2Image;
    this.ivPart3Image = ivPart3Image;
    this.llIconContainer = llIconContainer;
    this.tvBuildName = tvBuildName;
    this.tvHardware1 = tvHardware1;
    this.tvHardware2 = tvHardware2;
    this.tvHardware3 = tvHardware3;
    this.tvMore = tvMore;
    this.tvPart1 = tvPart1;
    this.tvPart2 = tvPart2;
    this.tvPart3 = tvPart3;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowAllBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowAllBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; addView below does the attaching, so
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_row_all_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowAllBuildBinding bind(@NonNull View rootView) {
    // id is declared before the block so its last value survives the break and is still readable
    // when the error message is built.
    int id;
    missingId: {
      // Lookups run in field order, and when several ids are missing only the first in this order
      // is reported. For example, with tv_more and tv_part_1 both absent the message names
      // tv_more.
      id = R.id.ib_remove;
      ImageButton ibRemove = rootView.findViewById(id);
      if (ibRemove == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so these ids may sit at any depth
      // below the card.
      id = R.id.iv_part1_image;
      CircleImageView ivPart1Image = rootView.findViewById(id);
      if (ivPart1Image == null) {
        break missingId;
      }

      id = R.id.iv_part2_image;
      CircleImageView ivPart2Image = rootView.findViewById(id);
      if (ivPart2Image == null) {
        break missingId;
      }

      id = R.id.iv_part3_image;
      CircleImageView ivPart3Image = rootView.findViewById(id);
      if (ivPart3Image == null) {
        break missingId;
      }

      id = R.id.ll_icon_container;
      LinearLayout llIconContainer = rootView.findViewById(id);
      if (llIconContainer == null) {
        break missingId;
      }

      id = R.id.tv_build_name;
      TextView tvBuildName = rootView.findViewById(id);
      if (tvBuildName == null) {
        break missingId;
      }

      id = R.id.tv_hardware_1;
      TextView tvHardware1 = rootView.findViewById(id);
      if (tvHardware1 == null) {
        break missingId;
      }

      id = R.id.tv_hardware_2;
      TextView tvHardware2 = rootView.findViewById(id);
      if (tvHardware2 == null) {
        break missingId;
      }

      id = R.id.tv_hardware_3;
      TextView tvHardware3 = rootView.findViewById(id);
      if (tvHardware3 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_part_1;
      TextView tvPart1 = rootView.findViewById(id);
      if (tvPart1 == null) {
        break missingId;
      }

      id = R.id.tv_part_2;
      TextView tvPart2 = rootView.findViewById(id);
      if (tvPart2 == null) {
        break missingId;
      }

      id = R.id.tv_part_3;
      TextView tvPart3 = rootView.findViewById(id);
      if (tvPart3 == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views. Casting the root to CardView
      // throws ClassCastException if the layout root is another type.
      return new ItemRowAllBuildBinding((CardView) rootView, ibRemove, ivPart1Image, ivPart2Image,
          ivPart3Image, llIconContainer, tvBuildName, tvHardware1, tvHardware2, tvHardware3, tvMore,
          tvPart1, tvPart2, tvPart3, tvTotalPrice);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    // For example, a missing tv_total_price yields text ending in id/tv_total_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
