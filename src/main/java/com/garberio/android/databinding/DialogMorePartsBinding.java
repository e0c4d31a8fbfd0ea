/*
 * Binds the dialog_more_parts layout, whose root is a FrameLayout, to a typed holder that exposes
 * its RecyclerView. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind resolves the one required child and throws a NullPointerException
 * naming the id if it is absent.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;

public final class DialogMorePartsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewOtherParts;

  private DialogMorePartsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewOtherParts) {
    this.rootView = rootView;
    this.recyclerViewOtherParts = recyclerViewOtherParts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorePartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorePartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorePartsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_other_parts;
      RecyclerView recyclerViewOtherParts = rootView.findViewById(id);
      if (recyclerViewOtherParts == null) {
        break missingId;
      }

      return new DialogMorePartsBinding((FrameLayout) rootView, recyclerViewOtherParts);
    }
    // id still holds the last id tried, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
