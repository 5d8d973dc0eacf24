/*
 * Binds the activity_home_view_v2 layout: a ConstraintLayout root with a FrameLayout, two
 * AppCompatImageViews and a FragmentContainerView. Unlike ActivityHomeViewBinding, the view with
 * ID buttomView is a plain FrameLayout, and an iv_voice image is added. inflate creates the tree
 * and bind resolves the four IDs in order, throwing for the first one not found.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityHomeViewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This uses the same ID as the first home layout but is typed FrameLayout here, so code written
   * against ButtomView must not assume this type.
   */
  @NonNull
  public final FrameLayout buttomView;

  @NonNull
  public final AppCompatImageView ivKf;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final FragmentContainerView myNavHostFragment;

  private ActivityHomeViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttomView, @NonNull AppCompatImageView ivKf,
      @NonNull AppCompatImageView ivVoice, @NonNull FragmentContainerView myNavHostFragment) {
    this.rootView = rootView;
    this.buttomView = buttomView;
    this.ivKf = ivKf;
    this.ivVoice = ivVoice;
    this.myNavHostFragment = myNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching, if
    // requested, is done by addView.
    View root = inflater.inflate(R.layout.activity_home_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeViewV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buttomView;
      FrameLayout buttomView = rootView.findViewById(id);
      if (buttomView == null) {
        break missingId;
      }

      id = R.id.iv_kf;
      AppCompatImageView ivKf = rootView.findViewById(id);
      if (ivKf == null) {
        break missingId;
      }

      // iv_voice is checked after iv_kf and before the fragment container, so when several IDs are
      // missing the earliest in this sequence is the one reported.
      id = R.id.iv_voice;
      AppCompatImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.my_nav_host_fragment;
      FragmentContainerView myNavHostFragment = rootView.findViewById(id);
      if (myNavHostFragment == null) {
        break missingId;
      }

      return new ActivityHomeViewV2Binding((ConstraintLayout) rootView, buttomView, ivKf, ivVoice,
          myNavHostFragment);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
