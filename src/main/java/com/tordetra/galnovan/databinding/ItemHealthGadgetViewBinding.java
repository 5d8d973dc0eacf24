/*
 * Binds the item_health_gadget_view layout, a BLConstraintLayout root with an icon image and a
 * text view. inflate builds the tree without attaching during inflation, adds it to the parent
 * only on request, then calls bind, which looks up both children by ID and throws if either is
 * absent.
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

public final class ItemHealthGadgetViewBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvText;

    private ItemHealthGadgetViewBinding(@NonNull BLConstraintLayout rootView,
        @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvText) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.tvText = tvText;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemHealthGadgetViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and leaves the root detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthGadgetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater call never attaches; the addView below does, so parent must be non-null
      // whenever attachToParent is true.
      View root = inflater.inflate(R.layout.item_health_gadget_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemHealthGadgetViewBinding bind(@NonNull View rootView) {
      int id;
      // iv_icon is checked before tv_text; id keeps the ID of the failing lookup, e.g.
      // R.id.iv_icon if the icon is missing, in which case tv_text is never searched and the
      // exception names iv_icon.
      missingId: {
        id = R.id.iv_icon;
        AppCompatImageView ivIcon = (AppCompatImageView) rootView.findViewById(id);
        if (ivIcon == null) {
          break missingId;
        }

        id = R.id.tv_text;
        AppCompatTextView tvText = (AppCompatTextView) rootView.findViewById(id);
        if (tvText == null) {
          break missingId;
        }

        // Throws ClassCastException if the bound root is not a BLConstraintLayout.
        return new ItemHealthGadgetViewBinding((BLConstraintLayout) rootView, ivIcon, tvText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
