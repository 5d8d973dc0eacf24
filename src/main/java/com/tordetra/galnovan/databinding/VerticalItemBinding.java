/*
 * Binds the vertical_item layout, a FrameLayout holding a tab image, a delete icon and a tab
 * label, to typed fields. Callers inflate or bind once, then read ivTab, ivTab1Del and tvTab
 * directly. bind checks that all three exist and otherwise throws, naming the first missing id.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLImageView;

public final class VerticalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLImageView ivTab;

  @NonNull
  public final AppCompatImageView ivTab1Del;

  @NonNull
  public final AppCompatTextView tvTab;

  private VerticalItemBinding(@NonNull FrameLayout rootView, @NonNull BLImageView ivTab,
      @NonNull AppCompatImageView ivTab1Del, @NonNull AppCompatTextView tvTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.ivTab1Del = ivTab1Del;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, since it would then return the parent instead of
    // the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.vertical_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order ivTab, ivTab1Del, tvTab, so a layout missing several of them
      // reports only the first missing one.
      id = R.id.ivTab;
      BLImageView ivTab = rootView.findViewById(id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.ivTab1Del;
      AppCompatImageView ivTab1Del = rootView.findViewById(id);
      if (ivTab1Del == null) {
        break missingId;
      }

      id = R.id.tvTab;
      AppCompatTextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // The root must really be a FrameLayout, or this cast throws ClassCastException even though
      // all three children were found.
      return new VerticalItemBinding((FrameLayout) rootView, ivTab, ivTab1Del, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
