/*
 * Holds the views of the rv_item_home_meal layout, a BLConstraintLayout root with a
 * CustomProgressBar and three text views. inflate builds the tree and passes the root to bind,
 * which looks up progress, tv_intake, tv_recommend_tip and tv_title in that order. It stops at the
 * first absent one with a NullPointerException naming it. Callers keep the returned binding and
 * reach the views through its final fields, which are set once.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.view.stripeprogressbar.CustomProgressBar;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class RvItemHomeMealBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final CustomProgressBar progress;

  @NonNull
  public final AppCompatTextView tvIntake;

  @NonNull
  public final BLTextView tvRecommendTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind after all four lookups returned views.
   */
  private RvItemHomeMealBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CustomProgressBar progress, @NonNull AppCompatTextView tvIntake,
      @NonNull BLTextView tvRecommendTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvIntake = tvIntake;
    this.tvRecommendTip = tvRecommendTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false during inflation. The parent, when given, only supplies layout
    // parameters, and the view is added below if requested.
    View root = inflater.inflate(R.layout.rv_item_home_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeMealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.progress;
      CustomProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_intake;
      AppCompatTextView tvIntake = rootView.findViewById(id);
      if (tvIntake == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tip;
      BLTextView tvRecommendTip = rootView.findViewById(id);
      if (tvRecommendTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a BLConstraintLayout throws
      // a ClassCastException here.
      return new RvItemHomeMealBinding((BLConstraintLayout) rootView, progress, tvIntake,
          tvRecommendTip, tvTitle);
    }
    // If tv_intake and tv_title are both missing, the message names tv_intake, because the break
    // happens at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
