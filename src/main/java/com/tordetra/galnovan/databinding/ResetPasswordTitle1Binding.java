/*
 * Wraps the reset_password_title1 layout in typed fields for its two image views and its root.
 * inflate creates the tree, bind checks btn_family and then image_myself, and the private
 * constructor stores the results once.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ResetPasswordTitle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFamily;

  @NonNull
  public final ImageView imageMyself;

  @NonNull
  public final ConstraintLayout titleContent1;

  /**
   * Called only from bind after both lookups succeeded, so every field is non-null.
   */
  private ResetPasswordTitle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFamily, @NonNull ImageView imageMyself,
      @NonNull ConstraintLayout titleContent1) {
    this.rootView = rootView;
    this.btnFamily = btnFamily;
    this.imageMyself = imageMyself;
    this.titleContent1 = titleContent1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become layout parameters for that
    // parent, while attaching waits for the check below.
    View root = inflater.inflate(R.layout.reset_password_title1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordTitle1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_family;
      ImageView btnFamily = rootView.findViewById(id);
      if (btnFamily == null) {
        break missingId;
      }

      id = R.id.image_myself;
      ImageView imageMyself = rootView.findViewById(id);
      if (imageMyself == null) {
        break missingId;
      }

      // titleContent1 is the same object as rootView, so bind requires the layout's root to be a
      // ConstraintLayout or the cast throws.
      ConstraintLayout titleContent1 = (ConstraintLayout) rootView;

      return new ResetPasswordTitle1Binding((ConstraintLayout) rootView, btnFamily, imageMyself,
          titleContent1);
    }
    // If btn_family is absent, the lookup of image_myself never runs, so the message names only
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
