/*
 * Wraps the fragment_persion_portrait_item layout, whose ConstraintLayout root holds a single
 * RecyclerView, in a binding object. inflate builds the tree and calls bind, which resolves the
 * list view by id and fails with a NullPointerException naming the id if it is absent.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class FragmentPersionPortraitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mrvList;

  private FragmentPersionPortraitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mrvList) {
    this.rootView = rootView;
    this.mrvList = mrvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersionPortraitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersionPortraitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_persion_portrait_item, parent, false);
    // The root is added only after inflating, so the returned view is the new root in both cases.
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersionPortraitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.mrv_list;
      RecyclerView mrvList = rootView.findViewById(id);
      if (mrvList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new FragmentPersionPortraitItemBinding((ConstraintLayout) rootView, mrvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
