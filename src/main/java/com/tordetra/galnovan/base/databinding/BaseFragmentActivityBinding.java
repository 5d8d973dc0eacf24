/*
 * Binding that holds only the root, which it casts to FrameLayout; it looks up no child views by
 * id, so bind checks nothing but the root. inflate builds the layout and passes its root to bind.
 */
package com.tordetra.galnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.base.R;

/**
 * Binding for R.layout.base_fragment_activity; each of its three containers hosts the fragment of one of the activities that use it.
 */
public final class BaseFragmentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BaseFragmentActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent supplies the layout params; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentActivityBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a Java caller can still pass null; the exception then
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any class other than FrameLayout throws ClassCastException here.
    return new BaseFragmentActivityBinding((FrameLayout) rootView);
  }
}
