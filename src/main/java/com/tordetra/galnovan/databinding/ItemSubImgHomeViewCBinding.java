/*
 * Binds the item_sub_img_home_view_c layout: a ConstraintLayout root with five children, namely a
 * BLFrameLayout, two AppCompatImageViews, a BLRecyclerView and a BLTextView. Both inflate
 * overloads funnel into bind. bind resolves fl_image, iv_image, iv_star, rv_item and tv_item_msg
 * in that order and returns a holder only if every lookup succeeds. A missing ID ends binding with
 * NullPointerException naming that ID, so a layout edit that drops one of these views fails as
 * soon as it is bound.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.view.BLRecyclerView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class ItemSubImgHomeViewCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout flImage;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivStar;

  /**
   * BLRecyclerView here comes from the app's own view package, not from the com.noober library
   * that the other BL types come from.
   */
  @NonNull
  public final BLRecyclerView rvItem;

  @NonNull
  public final BLTextView tvItemMsg;

  private ItemSubImgHomeViewCBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout flImage, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivStar, @NonNull BLRecyclerView rvItem,
      @NonNull BLTextView tvItemMsg) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivStar = ivStar;
    this.rvItem = rvItem;
    this.tvItemMsg = tvItemMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubImgHomeViewCBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root has no layout parameters until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubImgHomeViewCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters. Attaching in
    // the next step keeps the item root as bind's input, and it requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_img_home_view_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubImgHomeViewCBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null ends the block. If rv_item and tv_item_msg
    // are both missing, fl_image, iv_image and iv_star are found first, and the message names
    // rv_item.
    missingId: {
      id = R.id.fl_image;
      BLFrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.rv_item;
      BLRecyclerView rvItem = rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_msg;
      BLTextView tvItemMsg = rootView.findViewById(id);
      if (tvItemMsg == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemSubImgHomeViewCBinding((ConstraintLayout) rootView, flImage, ivImage, ivStar,
          rvItem, tvItemMsg);
    }
    // getResourceName turns the stored integer ID into its package:type/entry form for the
    // message. An ID unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
