/*
 * Holds typed references to the three children of the item_add_drug_view layout (an icon image, a
 * BLTextView message and a text view) under a BLConstraintLayout root. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each child by ID and throws on the first
 * one it cannot find. bind can also be called directly on a view tree inflated elsewhere, as long
 * as its root is a BLConstraintLayout.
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
import com.noober.background.view.BLTextView;

public final class ItemAddDrugViewBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final BLTextView tvReadMsg;

    @NonNull
    public final AppCompatTextView tvText;

    private ItemAddDrugViewBinding(@NonNull BLConstraintLayout rootView,
        @NonNull AppCompatImageView ivIcon, @NonNull BLTextView tvReadMsg,
        @NonNull AppCompatTextView tvText) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.tvReadMsg = tvReadMsg;
      this.tvText = tvText;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemAddDrugViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddDrugViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation always uses attachToParent false so that the returned View is the layout root
      // and not the parent; when attaching is requested it is done by addView below, so parent
      // must be non-null in that case or addView throws.
      View root = inflater.inflate(R.layout.item_add_drug_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemAddDrugViewBinding bind(@NonNull View rootView) {
      int id;
      // id is reassigned before every lookup, so after a break it still holds the ID of the first
      // missing view. For example, if only tv_text is absent, the message reads "Missing required
      // view with ID: " followed by the "package:id/tv_text" name.
      missingId: {
        id = R.id.iv_icon;
        AppCompatImageView ivIcon = (AppCompatImageView) rootView.findViewById(id);
        if (ivIcon == null) {
          break missingId;
        }

        id = R.id.tvReadMsg;
        BLTextView tvReadMsg = (BLTextView) rootView.findViewById(id);
        if (tvReadMsg == null) {
          break missingId;
        }

        id = R.id.tv_text;
        AppCompatTextView tvText = (AppCompatTextView) rootView.findViewById(id);
        if (tvText == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root of the bound tree is not a
        // BLConstraintLayout.
        return new ItemAddDrugViewBinding((BLConstraintLayout) rootView, ivIcon, tvReadMsg,
            tvText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
