/*
 * Binds the item_home_4_menu layout: a ConstraintLayout root with a BLFrameLayout image frame, an
 * image, a BLTextView message and a name text view, using the same child IDs as
 * ItemDialogHomeMenuViewCBinding minus iv_edit and iv_star. The inflate overloads create the tree
 * without attaching it and pass it to bind. bind finds all four children by ID in order and throws
 * on the first one missing, so a returned binding never has a null field.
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

public final class ItemHome4MenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLFrameLayout flImage;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final BLTextView tvItemMsg;

    @NonNull
    public final AppCompatTextView tvItemName;

    private ItemHome4MenuBinding(@NonNull ConstraintLayout rootView,
        @NonNull BLFrameLayout flImage, @NonNull AppCompatImageView ivImage,
        @NonNull BLTextView tvItemMsg, @NonNull AppCompatTextView tvItemName) {
      this.rootView = rootView;
      this.flImage = flImage;
      this.ivImage = ivImage;
      this.tvItemMsg = tvItemMsg;
      this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemHome4MenuBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and false, so the root is detached and has no parent
      // LayoutParams.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHome4MenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment is left to the addView below; passing true together with a null parent throws
      // there.
      View root = inflater.inflate(R.layout.item_home_4_menu, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemHome4MenuBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run fl_image, iv_image, tv_item_msg, tv_item_name. If fl_image and iv_image are
      // found but tv_item_msg is not, id is R.id.tv_item_msg at the break and tv_item_name is
      // never searched.
      missingId: {
        id = R.id.fl_image;
        BLFrameLayout flImage = (BLFrameLayout) rootView.findViewById(id);
        if (flImage == null) {
          break missingId;
        }

        id = R.id.iv_image;
        AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(id);
        if (ivImage == null) {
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

        // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
        return new ItemHome4MenuBinding((ConstraintLayout) rootView, flImage, ivImage, tvItemMsg,
            tvItemName);
      }
      // getResourceName converts the failing ID into its "package:id/name" form for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
