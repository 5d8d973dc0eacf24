/*
 * Binds the activity_personal layout, a ConstraintLayout root that holds one FragmentContainerView
 * with the ID myNavHostFragment. inflate builds the layout and passes it to bind, which throws a
 * NullPointerException naming that ID if the container is not found.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is held here; the binding does nothing with any fragment the container
   * hosts.
   */
  @NonNull
  public final FragmentContainerView myNavHostFragment;

  private ActivityPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView myNavHostFragment) {
    this.rootView = rootView;
    this.myNavHostFragment = myNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built from it; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.myNavHostFragment;
      FragmentContainerView myNavHostFragment = rootView.findViewById(id);
      if (myNavHostFragment == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityPersonalBinding((ConstraintLayout) rootView, myNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
