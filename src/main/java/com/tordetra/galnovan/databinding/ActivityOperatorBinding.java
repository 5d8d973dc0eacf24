/*
 * Binds the activity_operator layout, whose FrameLayout root holds a ViewFlipper and two included
 * sub-layouts. bind first finds the flipper. It then finds the root of each include by ID and
 * hands that view to ViewSelectOperatorBinding.bind or ViewSelectOperatorReviewBinding.bind, so
 * each nested binding checks its own children. A missing top-level ID ends in a
 * NullPointerException that names it, and an error inside an include comes from that include's
 * bind.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityOperatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * A nested binding, not a view: its own fields reach the children of the view_select_operator
   * include.
   */
  @NonNull
  public final ViewSelectOperatorBinding viewSelectOperator;

  @NonNull
  public final ViewSelectOperatorReviewBinding viewSelectOperatorReview;

  private ActivityOperatorBinding(@NonNull FrameLayout rootView,
      @NonNull ViewFlipper viewFlipper, @NonNull ViewSelectOperatorBinding viewSelectOperator,
      @NonNull ViewSelectOperatorReviewBinding viewSelectOperatorReview) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
    this.viewSelectOperator = viewSelectOperator;
    this.viewSelectOperatorReview = viewSelectOperatorReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached here, so the value returned is always the inflated root; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.view_select_operator;
      // Looked up as a plain View, because the nested binding's bind decides what type that view
      // must be.
      View viewSelectOperator = rootView.findViewById(id);
      if (viewSelectOperator == null) {
        break missingId;
      }
      // The nested bind runs before the review include is looked up, so an error inside the first
      // include is raised before a missing view_select_operator_review is found.
      ViewSelectOperatorBinding binding_viewSelectOperator = ViewSelectOperatorBinding.bind(viewSelectOperator);

      id = R.id.view_select_operator_review;
      View viewSelectOperatorReview = rootView.findViewById(id);
      if (viewSelectOperatorReview == null) {
        break missingId;
      }
      ViewSelectOperatorReviewBinding binding_viewSelectOperatorReview = ViewSelectOperatorReviewBinding.bind(viewSelectOperatorReview);

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityOperatorBinding((FrameLayout) rootView, viewFlipper,
          binding_viewSelectOperator, binding_viewSelectOperatorReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
