/*
 * Wraps the fragment_main_container layout: a ConstraintLayout root holding one ViewPager2.
 * inflate builds the layout and calls bind, which looks up the pager by ID and throws with that
 * ID's resource name if it is not found.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordetra.galnovan.R;

public final class FragmentMainContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mainContainerHome;

  private FragmentMainContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 mainContainerHome) {
    this.rootView = rootView;
    this.mainContainerHome = mainContainerHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the root is added to parent afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; if it is absent, the break skips construction and id names it
      // in the error.
      id = R.id.main_container_home;
      ViewPager2 mainContainerHome = rootView.findViewById(id);
      if (mainContainerHome == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new FragmentMainContainerBinding((ConstraintLayout) rootView, mainContainerHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
