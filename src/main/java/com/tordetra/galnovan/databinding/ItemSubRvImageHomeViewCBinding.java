/*
 * Binds the item_sub_rv_image_home_view_c layout, a ConstraintLayout root with four children: a
 * BLFrameLayout, two AppCompatImageViews and a BLTextView. They use the same IDs as four of the
 * children bound for item_sub_img_home_view_c, but R.layout.item_sub_rv_image_home_view_c has no
 * rv_item lookup. The inflate overloads inflate the layout and call bind. bind checks fl_image,
 * iv_image, iv_star and tv_item_msg in order and builds the holder only when all four are found.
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
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class ItemSubRvImageHomeViewCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout flImage;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final BLTextView tvItemMsg;

  private ItemSubRvImageHomeViewCBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout flImage, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivStar, @NonNull BLTextView tvItemMsg) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivStar = ivStar;
    this.tvItemMsg = tvItemMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubRvImageHomeViewCBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives back a detached root with no parent layout parameters; its layout_ size attributes
    // take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubRvImageHomeViewCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, its return value is the item root; addView below
    // attaches it instead. That requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_rv_image_home_view_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubRvImageHomeViewCBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a missing iv_star leaves id at iv_star and
    // tv_item_msg is never searched.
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

      id = R.id.tv_item_msg;
      BLTextView tvItemMsg = rootView.findViewById(id);
      if (tvItemMsg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException rather than
      // return a holder.
      return new ItemSubRvImageHomeViewCBinding((ConstraintLayout) rootView, flImage, ivImage,
          ivStar, tvItemMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
