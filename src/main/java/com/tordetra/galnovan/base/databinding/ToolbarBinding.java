/*
 * Binding whose layout root is itself the UToolBar. bind casts the root once for each field, so
 * getRoot and titleBar return the same object. inflate builds the layout and passes that root to
 * bind.
 */
package com.tordetra.galnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.base.R;
import com.tordetra.galnovan.base.view.UToolBar;

/**
 * Binding for R.layout.toolbar; the title bar is the root itself.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final UToolBar rootView;

  @NonNull
  public final UToolBar titleBar;

  private ToolbarBinding(@NonNull UToolBar rootView,
      @NonNull UToolBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public UToolBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent supplies the layout params; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No lookup by id is needed, because the title bar is the root; a root of another class throws
    // ClassCastException.
    UToolBar titleBar = (UToolBar) rootView;
    return new ToolbarBinding((UToolBar) rootView, titleBar);
  }
}
