/*
 * Binds the item_row_filter_option layout, a LinearLayout root holding one CheckBox, into a typed
 * holder. The inflate overloads produce the views and pass the root to bind. bind looks up
 * checkbox_option and throws a NullPointerException with its resource name if the lookup returns
 * null.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

public final class ItemRowFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxOption;

  private ItemRowFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxOption) {
    this.rootView = rootView;
    this.checkboxOption = checkboxOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching. The addView below does the attaching,
    // so true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_row_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_option;
      CheckBox checkboxOption = rootView.findViewById(id);
      if (checkboxOption == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemRowFilterOptionBinding((LinearLayout) rootView, checkboxOption);
    }
    // id was assigned before the lookup, so it still names checkbox_option when control falls
    // through to here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
