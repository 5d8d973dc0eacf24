/*
 * Exposes the reset_password_title2 layout as typed fields, the same view set as the
 * register_title2 binding but from a different layout. inflate builds the tree, and bind resolves
 * btn_myself and image_family before creating the binding.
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

public final class ResetPasswordTitle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMyself;

  @NonNull
  public final ImageView imageFamily;

  @NonNull
  public final ConstraintLayout titleContent2;

  private ResetPasswordTitle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMyself, @NonNull ImageView imageFamily,
      @NonNull ConstraintLayout titleContent2) {
    this.rootView = rootView;
    this.btnMyself = btnMyself;
    this.imageFamily = imageFamily;
    this.titleContent2 = titleContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password_title2, parent, false);
    if (attachToParent) {
      // The view is added only after inflating, so a caller asking to attach must pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordTitle2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in field order, and id is overwritten before each lookup, so the failure path
      // always knows which lookup returned null.
      id = R.id.btn_myself;
      ImageView btnMyself = rootView.findViewById(id);
      if (btnMyself == null) {
        break missingId;
      }

      id = R.id.image_family;
      ImageView imageFamily = rootView.findViewById(id);
      if (imageFamily == null) {
        break missingId;
      }

      // The root doubles as titleContent2, so both fields point at the same ConstraintLayout.
      ConstraintLayout titleContent2 = (ConstraintLayout) rootView;

      return new ResetPasswordTitle2Binding((ConstraintLayout) rootView, btnMyself, imageFamily,
          titleContent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
