/*
 * Binds the item_home_strength_content layout to typed fields for its image and text views.
 * inflate builds the tree from the layout and hands it to bind, which finds both children by ID
 * and only then constructs the binding.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class ItemHomeStrengthContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView blImageView;

  @NonNull
  public final BLTextView blTextView;

  private ItemHomeStrengthContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView blImageView, @NonNull BLTextView blTextView) {
    this.rootView = rootView;
    this.blImageView = blImageView;
    this.blTextView = blTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStrengthContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to build layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStrengthContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_strength_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStrengthContentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.blImageView;
      // findViewById searches the root and its descendants. If a view with this ID has another
      // type, the assignment throws ClassCastException instead of breaking out.
      BLImageView blImageView = rootView.findViewById(id);
      if (blImageView == null) {
        break missingId;
      }

      id = R.id.blTextView;
      BLTextView blTextView = rootView.findViewById(id);
      if (blTextView == null) {
        break missingId;
      }

      return new ItemHomeStrengthContentBinding((ConstraintLayout) rootView, blImageView,
          blTextView);
    }
    // id still holds the ID that failed. So with blImageView found but blTextView absent, the
    // message names blTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
