/*
 * Binds the base_recycler_view_no_refresh layout: a FrameLayout root with a LoadingTip and a
 * RecyclerView. It mirrors BaseRecyclerViewBinding, but the root is a FrameLayout in place of a
 * SpringView, and it has no field for the root beyond getRoot.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.core.LoadingTip;

public final class BaseRecyclerViewNoRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingTip empty;

  @NonNull
  public final RecyclerView recycle;

  private BaseRecyclerViewNoRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingTip empty, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.empty = empty;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecyclerViewNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclerViewNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, when attachToParent is true, added to parent afterwards,
    // so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.base_recycler_view_no_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclerViewNoRefreshBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block is left early at the first null lookup with id still set to the failed id; if
    // empty is missing, recycle is never looked up and only empty is named in the exception.
    missingId: {
      id = R.id.empty;
      LoadingTip empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new BaseRecyclerViewNoRefreshBinding((FrameLayout) rootView, empty, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
