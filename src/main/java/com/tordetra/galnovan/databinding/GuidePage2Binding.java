/*
 * Binds the guide_page_2 layout, whose ConstraintLayout root contains two image views and one text
 * view with ids guide_5, guide_6 and guide_7. inflate creates the tree and calls bind. bind checks
 * each id in turn and builds the binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class GuidePage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView guide5;

  /**
   * Unlike its neighbours, guide6 is a text view, so it takes text rather than an image drawable.
   */
  @NonNull
  public final AppCompatTextView guide6;

  @NonNull
  public final AppCompatImageView guide7;

  /**
   * Instances come only from bind, which has checked each argument for null first.
   */
  private GuidePage2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView guide5,
      @NonNull AppCompatTextView guide6, @NonNull AppCompatImageView guide7) {
    this.rootView = rootView;
    this.guide5 = guide5;
    this.guide6 = guide6;
    this.guide7 = guide7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_page_2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePage2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guide_5;
      AppCompatImageView guide5 = rootView.findViewById(id);
      if (guide5 == null) {
        break missingId;
      }

      id = R.id.guide_6;
      AppCompatTextView guide6 = rootView.findViewById(id);
      if (guide6 == null) {
        break missingId;
      }

      id = R.id.guide_7;
      AppCompatImageView guide7 = rootView.findViewById(id);
      if (guide7 == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root of guide_page_2 is not a
      // ConstraintLayout.
      return new GuidePage2Binding((ConstraintLayout) rootView, guide5, guide6, guide7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
