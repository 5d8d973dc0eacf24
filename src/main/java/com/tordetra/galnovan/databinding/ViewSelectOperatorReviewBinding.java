/*
 * Binds the view_select_operator_review layout to three TextViews, btnOk, tvNew and tvOld, under a
 * LinearLayout root. Either inflate overload produces the tree and passes it to bind. bind
 * resolves the three ids in that order and throws, naming the first one absent. getRoot on the
 * returned binding gives the top view to place on screen.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ViewSelectOperatorReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  /**
   * All three child parameters are TextViews, so exchanging any two compiles and silently binds
   * the wrong text; the argument order in bind is what keeps them straight.
   */
  private ViewSelectOperatorReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView tvNew, @NonNull TextView tvOld) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectOperatorReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectOperatorReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that root is the LinearLayout, not the parent that
    // the inflater would otherwise return.
    View root = inflater.inflate(R.layout.view_select_operator_review, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectOperatorReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvOld;
      TextView tvOld = rootView.findViewById(id);
      if (tvOld == null) {
        break missingId;
      }

      // Runs only after all three lookups found a view; a root other than a LinearLayout still
      // fails here with ClassCastException.
      return new ViewSelectOperatorReviewBinding((LinearLayout) rootView, btnOk, tvNew, tvOld);
    }
    // If both tvNew and tvOld are missing, the break happens at tvNew, so only that id appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
