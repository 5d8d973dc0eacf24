/*
 * Binds the home_view_c layout, whose LinearLayout root holds a RecyclerView with id cRv. bind
 * looks up only that one child; the root itself fills both the rootView and llHomeB fields, so the
 * binding references two views, not three.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class HomeViewCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cRv;

  @NonNull
  public final LinearLayout llHomeB;

  private HomeViewCBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cRv,
      @NonNull LinearLayout llHomeB) {
    this.rootView = rootView;
    this.cRv = cRv;
    this.llHomeB = llHomeB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout params. Attachment is done
    // separately, so the returned view is always the LinearLayout root.
    View root = inflater.inflate(R.layout.home_view_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewCBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.cRv;
      RecyclerView cRv = rootView.findViewById(id);
      if (cRv == null) {
        break missingId;
      }

      // The root layout is also the llHomeB view.
      LinearLayout llHomeB = (LinearLayout) rootView;

      // llHomeB is taken from the root rather than found by id, so it can never be the reported
      // missing view. A root that is not a LinearLayout raises a ClassCastException at the cast
      // instead.
      return new HomeViewCBinding((LinearLayout) rootView, cRv, llHomeB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
