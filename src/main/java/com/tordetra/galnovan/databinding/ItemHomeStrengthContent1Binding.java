/*
 * Holds typed references to the views of the item_home_strength_content_1 layout. inflate turns
 * the layout into a view tree, and bind looks up the image, text, background and check views
 * inside it by ID. The private constructor stores them only once every one is found. Callers reach
 * the top of the tree through getRoot and the children through the public final fields, which bind
 * never leaves null.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ItemHomeStrengthContent1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView blImageView;

  @NonNull
  public final AppCompatTextView blTextView;

  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final AppCompatImageView ivCheck;

  private ItemHomeStrengthContent1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blImageView, @NonNull AppCompatTextView blTextView,
      @NonNull ImageFilterView ivBg, @NonNull AppCompatImageView ivCheck) {
    this.rootView = rootView;
    this.blImageView = blImageView;
    this.blTextView = blTextView;
    this.ivBg = ivBg;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStrengthContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStrengthContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but with false so the inflater does not
    // add the view to it. The manual addView below does the attaching, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_strength_content_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStrengthContent1Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.blImageView;
      AppCompatImageView blImageView = rootView.findViewById(id);
      if (blImageView == null) {
        break missingId;
      }

      id = R.id.blTextView;
      AppCompatTextView blTextView = rootView.findViewById(id);
      if (blTextView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageFilterView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all four children are found.
      return new ItemHomeStrengthContent1Binding((ConstraintLayout) rootView, blImageView,
          blTextView, ivBg, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
