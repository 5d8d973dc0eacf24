/*
 * Binds the item_dialog_home_menu_view_c layout, a plain ConstraintLayout root holding an image
 * frame (BLFrameLayout), three images (edit, main image, star), a BLTextView message and a name
 * text view. The inflate overloads inflate the tree without attaching it, add it to the parent
 * only on request, then call bind. bind resolves all six children by ID in a fixed sequence and
 * throws as soon as one is missing, so every public field of a returned binding is non-null.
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
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class ItemDialogHomeMenuViewCBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLFrameLayout flImage;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatImageView ivStar;

    @NonNull
    public final BLTextView tvItemMsg;

    @NonNull
    public final AppCompatTextView tvItemName;

    private ItemDialogHomeMenuViewCBinding(@NonNull ConstraintLayout rootView,
        @NonNull BLFrameLayout flImage, @NonNull AppCompatImageView ivEdit,
        @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivStar,
        @NonNull BLTextView tvItemMsg, @NonNull AppCompatTextView tvItemName) {
      this.rootView = rootView;
      this.flImage = flImage;
      this.ivEdit = ivEdit;
      this.ivImage = ivImage;
      this.ivStar = ivStar;
      this.tvItemMsg = tvItemMsg;
      this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemDialogHomeMenuViewCBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and false, giving a detached root without parent
      // LayoutParams.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogHomeMenuViewCBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is never asked to attach; the addView below does it, so parent has to be
      // non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.item_dialog_home_menu_view_c, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemDialogHomeMenuViewCBinding bind(@NonNull View rootView) {
      int id;
      // The six lookups run fl_image, iv_edit, iv_image, iv_star, tv_item_msg, tv_item_name, and
      // the break skips all later ones. For example, with fl_image present and iv_edit absent, id
      // equals R.id.iv_edit at the break, and the exception names that view even if further views
      // are missing too.
      missingId: {
        id = R.id.fl_image;
        BLFrameLayout flImage = (BLFrameLayout) rootView.findViewById(id);
        if (flImage == null) {
          break missingId;
        }

        id = R.id.iv_edit;
        AppCompatImageView ivEdit = (AppCompatImageView) rootView.findViewById(id);
        if (ivEdit == null) {
          break missingId;
        }

        id = R.id.iv_image;
        AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(id);
        if (ivImage == null) {
          break missingId;
        }

        id = R.id.iv_star;
        AppCompatImageView ivStar = (AppCompatImageView) rootView.findViewById(id);
        if (ivStar == null) {
          break missingId;
        }

        id = R.id.tv_item_msg;
        BLTextView tvItemMsg = (BLTextView) rootView.findViewById(id);
        if (tvItemMsg == null) {
          break missingId;
        }

        id = R.id.tv_item_name;
        AppCompatTextView tvItemName = (AppCompatTextView) rootView.findViewById(id);
        if (tvItemName == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemDialogHomeMenuViewCBinding((ConstraintLayout) rootView, flImage, ivEdit,
            ivImage, ivStar, tvItemMsg, tvItemName);
      }
      // getResourceName yields the "package:type/entry" form of the failing ID, which is appended
      // to the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
