/*
 * Holds typed references for the register_title_1 layout: a ConstraintLayout root with two
 * ImageViews. inflate builds the tree and passes the root to bind. bind finds both images by id
 * and reuses the root as titleContent1. It throws a NullPointerException naming the first image id
 * it could not find.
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

public final class RegisterTitle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFamily;

  @NonNull
  public final ImageView imageMyself;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout titleContent1;

  private RegisterTitle1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFamily,
      @NonNull ImageView imageMyself, @NonNull ConstraintLayout titleContent1) {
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
  public static RegisterTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflated root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.register_title_1, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterTitle1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If btn_family and image_myself are both absent, the exception names btn_family, since it
      // is checked first.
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

      // Taken from the root rather than a lookup; the cast runs only after both images are found,
      // so a missing image is reported before a wrong root type.
      ConstraintLayout titleContent1 = (ConstraintLayout) rootView;

      return new RegisterTitle1Binding((ConstraintLayout) rootView, btnFamily, imageMyself,
          titleContent1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
