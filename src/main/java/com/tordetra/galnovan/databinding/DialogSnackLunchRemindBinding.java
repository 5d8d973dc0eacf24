/*
 * Wraps the dialog_snack_lunch_remind layout, a FrameLayout root with one required text view,
 * tvZhtx. Either inflate overload inflates the layout and hands it to bind. bind looks up tv_zhtx
 * and builds the binding through the private constructor only when the view exists, so a
 * constructed binding never holds a null view.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

/**
 * Binding for R.layout.dialog_snack_lunch_remind.
 */
public final class DialogSnackLunchRemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvZhtx;

  /**
   * Reached only from bind, once tvZhtx is known to be non-null.
   */
  private DialogSnackLunchRemindBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvZhtx) {
    this.rootView = rootView;
    this.tvZhtx = tvZhtx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the layout's own root, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static DialogSnackLunchRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnackLunchRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot stays false. The root is added afterwards
    // only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_snack_lunch_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnackLunchRemindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_zhtx;
      AppCompatTextView tvZhtx = rootView.findViewById(id);
      if (tvZhtx == null) {
        break missingId;
      }

      return new DialogSnackLunchRemindBinding((FrameLayout) rootView, tvZhtx);
    }
    // Only a missing tv_zhtx breaks out of the block and reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
