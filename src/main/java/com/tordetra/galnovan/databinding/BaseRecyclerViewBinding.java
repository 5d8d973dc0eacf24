/*
 * Binds the base_recycler_view layout, whose root is a SpringView holding a LoadingTip and a
 * RecyclerView. inflate builds the tree, and bind resolves empty then recycle, throwing a
 * NullPointerException with the resource name if either is absent. The root is returned by getRoot
 * and also stored in springView.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnovan.view.refresh.SpringView;
import com.tordetra.galnovan.R;
import com.tordetra.galnovan.core.LoadingTip;

public final class BaseRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final SpringView rootView;

  @NonNull
  public final LoadingTip empty;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SpringView springView;

  private BaseRecyclerViewBinding(@NonNull SpringView rootView, @NonNull LoadingTip empty,
      @NonNull RecyclerView recycle, @NonNull SpringView springView) {
    this.rootView = rootView;
    this.empty = empty;
    this.recycle = recycle;
    this.springView = springView;
  }

  @Override
  @NonNull
  public SpringView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from that parent
    // without adding it; the addView step below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      // springView and rootView refer to the same object, so the root must be a SpringView or this
      // cast throws ClassCastException; a missing child never reaches this point.
      SpringView springView = (SpringView) rootView;

      return new BaseRecyclerViewBinding((SpringView) rootView, empty, recycle, springView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
