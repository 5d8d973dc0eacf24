/*
 * Binds the rigth_button layout, whose root is itself the only bound view. bind casts the root to
 * BLTextView and stores it twice, once as the root and once as rightButton.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class RigthButtonBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView rightButton;

  private RigthButtonBinding(@NonNull BLTextView rootView, @NonNull BLTextView rightButton) {
    this.rootView = rootView;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RigthButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RigthButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by the check below rather than by the inflater, so a true flag with a
    // null parent throws.
    View root = inflater.inflate(R.layout.rigth_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RigthButtonBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root fails here with the
    // message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws a ClassCastException at this cast.
    BLTextView rightButton = (BLTextView) rootView;

    return new RigthButtonBinding((BLTextView) rootView, rightButton);
  }
}
