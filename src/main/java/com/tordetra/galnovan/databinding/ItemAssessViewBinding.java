/*
 * Binds the item_assess_view layout, whose BLConstraintLayout root holds an icon and two text
 * views, a title and a tip. The inflate overloads create the tree without attaching it during
 * inflation, optionally add it to a parent afterwards, then call bind. bind resolves the three
 * children by ID in a fixed order and reports the first one that is absent, so a binding is only
 * returned when all three fields are non-null.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemAssessViewBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemAssessViewBinding(@NonNull BLConstraintLayout rootView,
        @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTip,
        @NonNull AppCompatTextView tvTitle) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.tvTip = tvTip;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemAssessViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating with no parent and no attachment.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssessViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is ignored by the inflater call and handled by addView below, so passing
      // true with a null parent fails at addView.
      View root = inflater.inflate(R.layout.item_assess_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemAssessViewBinding bind(@NonNull View rootView) {
      int id;
      // Lookups go iv_icon, tv_tip, tv_title; if iv_icon exists but tv_tip does not, id equals
      // R.id.tv_tip at the break and tv_title is never searched for.
      missingId: {
        id = R.id.iv_icon;
        AppCompatImageView ivIcon = (AppCompatImageView) rootView.findViewById(id);
        if (ivIcon == null) {
          break missingId;
        }

        id = R.id.tv_tip;
        AppCompatTextView tvTip = (AppCompatTextView) rootView.findViewById(id);
        if (tvTip == null) {
          break missingId;
        }

        id = R.id.tv_title;
        AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
        if (tvTitle == null) {
          break missingId;
        }

        // The root cast throws ClassCastException when bind is given a tree whose root is not a
        // BLConstraintLayout.
        return new ItemAssessViewBinding((BLConstraintLayout) rootView, ivIcon, tvTip, tvTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
