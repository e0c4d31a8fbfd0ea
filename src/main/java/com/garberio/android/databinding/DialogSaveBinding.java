/*
 * Binds the dialog_save layout, a LinearLayout root holding a FixedKeyboardEditText under id
 * edit_text. inflate creates the views and delegates to bind, which finds the one required child.
 * When the child is absent bind throws a NullPointerException naming the id, so a returned binding
 * never holds a null field.
 */
package com.garberio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberio.android.R;
import com.garberio.android.utils.FixedKeyboardEditText;

public final class DialogSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedKeyboardEditText editText;

  private DialogSaveBinding(@NonNull LinearLayout rootView,
      @NonNull FixedKeyboardEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the parent here only shapes layout parameters.
    // Passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      FixedKeyboardEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a differently typed root throws ClassCastException.
      return new DialogSaveBinding((LinearLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
