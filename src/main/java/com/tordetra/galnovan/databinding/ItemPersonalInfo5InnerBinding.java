/*
 * Wraps the view tree inflated from R.layout.item_personal_info_5_inner and keeps direct
 * references to five of its child views, so callers don't have to look them up again. Both inflate
 * overloads inflate the layout and pass the root to bind. bind can also be used alone on a root
 * that is already inflated. It resolves each child once by ID, in a fixed order, and either
 * returns a holder whose fields never change or throws naming the first ID it could not find.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLImageView;

/**
 * Only bind calls the private constructor, and it does so after every lookup has succeeded, so
 * each public field of an instance is non-null.
 */
public final class ItemPersonalInfo5InnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView imageView;

  @NonNull
  public final BLImageView imageView1;

  @NonNull
  public final BLImageView itemBg;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemPersonalInfo5InnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView imageView, @NonNull BLImageView imageView1,
      @NonNull BLImageView itemBg, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.itemBg = itemBg;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInfo5InnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // own layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInfo5InnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies matching layout
    // parameters. Attaching by hand below keeps the inflated root, not the parent, as the value
    // handed to bind. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_personal_info_5_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInfo5InnerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null the break leaves the block with
    // id holding that view's ID. For example, if only iv_check is absent, the first three lookups
    // succeed and the error names iv_check.
    missingId: {
      id = R.id.imageView;
      BLImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      BLImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.itemBg;
      BLImageView itemBg = rootView.findViewById(id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemPersonalInfo5InnerBinding((ConstraintLayout) rootView, imageView, imageView1,
          itemBg, ivCheck, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
