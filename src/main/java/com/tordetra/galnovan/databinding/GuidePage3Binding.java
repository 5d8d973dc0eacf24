/*
 * Binds the guide_page_3 layout to its ConstraintLayout root and three image views with ids
 * guide_7, guide_8 and guide_9. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both end in bind, which builds the binding
 * only if every id resolves under the root.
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

public final class GuidePage3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id guide_7 also appears in guide_page_2. Each binding searches only its own root, so the
   * two lookups do not interfere.
   */
  @NonNull
  public final AppCompatImageView guide7;

  @NonNull
  public final AppCompatImageView guide8;

  @NonNull
  public final AppCompatImageView guide9;

  private GuidePage3Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView guide7,
      @NonNull AppCompatImageView guide8, @NonNull AppCompatImageView guide9) {
    this.rootView = rootView;
    this.guide7 = guide7;
    this.guide8 = guide8;
    this.guide9 = guide9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.guide_page_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePage3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findViewById searches the root and all its descendants, so the image views may sit at any
    // depth in the layout.
    missingId: {
      id = R.id.guide_7;
      AppCompatImageView guide7 = rootView.findViewById(id);
      if (guide7 == null) {
        break missingId;
      }

      id = R.id.guide_8;
      AppCompatImageView guide8 = rootView.findViewById(id);
      if (guide8 == null) {
        break missingId;
      }

      id = R.id.guide_9;
      AppCompatImageView guide9 = rootView.findViewById(id);
      if (guide9 == null) {
        break missingId;
      }

      return new GuidePage3Binding((ConstraintLayout) rootView, guide7, guide8, guide9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
