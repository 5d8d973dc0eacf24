/*
 * Binds the item_b_home_view layout: a BLConstraintLayout root with a background image and a name
 * text view. inflate creates the tree, attaching it by addView only when asked, and passes it to
 * bind. bind requires both children to be found by ID and otherwise throws, naming the missing
 * one.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemBHomeViewBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final ImageView homeBBg;

    @NonNull
    public final TextView homeBName;

    private ItemBHomeViewBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView homeBBg,
        @NonNull TextView homeBName) {
      this.rootView = rootView;
      this.homeBBg = homeBBg;
      this.homeBName = homeBName;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemBHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses a null parent and no attachment, so the root has no parent LayoutParams.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBHomeViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment is left to the addView call below; with attachToParent true, parent must be
      // non-null.
      View root = inflater.inflate(R.layout.item_b_home_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemBHomeViewBinding bind(@NonNull View rootView) {
      int id;
      // home_b_bg is searched first, then home_b_name; id holds whichever lookup failed last, e.g.
      // R.id.home_b_name when only the name view is missing, and that ID is turned into its
      // resource name for the exception text.
      missingId: {
        id = R.id.home_b_bg;
        ImageView homeBBg = (ImageView) rootView.findViewById(id);
        if (homeBBg == null) {
          break missingId;
        }

        id = R.id.home_b_name;
        TextView homeBName = (TextView) rootView.findViewById(id);
        if (homeBName == null) {
          break missingId;
        }

        // A root that is not a BLConstraintLayout makes this cast throw ClassCastException.
        return new ItemBHomeViewBinding((BLConstraintLayout) rootView, homeBBg, homeBName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
