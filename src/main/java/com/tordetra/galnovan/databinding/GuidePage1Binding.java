/*
 * Binds the guide_page_1 layout to its ConstraintLayout root and three AppCompatImageView children
 * with ids guide_1, guide_3 and guide_4. Either inflate overload produces the view tree and passes
 * it to bind. bind resolves the three ids in that order and returns a binding only when all of
 * them are found.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class GuidePage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding has no field for a guide_2 id; its image views are guide_1, guide_3 and guide_4
   * only.
   */
  @NonNull
  public final AppCompatImageView guide1;

  @NonNull
  public final AppCompatImageView guide3;

  @NonNull
  public final AppCompatImageView guide4;

  private GuidePage1Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView guide1,
      @NonNull AppCompatImageView guide3, @NonNull AppCompatImageView guide4) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.guide3 = guide3;
    this.guide4 = guide4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false and addView is called separately, so the returned root is the
    // page itself even when it gets attached.
    View root = inflater.inflate(R.layout.guide_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePage1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guide_1;
      AppCompatImageView guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_3;
      AppCompatImageView guide3 = rootView.findViewById(id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide_4;
      AppCompatImageView guide4 = rootView.findViewById(id);
      if (guide4 == null) {
        break missingId;
      }

      return new GuidePage1Binding((ConstraintLayout) rootView, guide1, guide3, guide4);
    }
    // With guide_3 missing, for example, id holds R.id.guide_3 here, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
