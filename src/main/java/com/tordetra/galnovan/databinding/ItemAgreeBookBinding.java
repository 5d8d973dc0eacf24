/*
 * Binds the item_agree_book layout: a BLRelativeLayout root holding a name and a description text
 * view. inflate builds the tree detached and hands it to bind, which finds both text views by ID
 * before the instance is created, so every field is set once a binding exists.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLRelativeLayout;

public final class ItemAgreeBookBinding implements ViewBinding {
    @NonNull
    private final BLRelativeLayout rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    private ItemAgreeBookBinding(@NonNull BLRelativeLayout rootView, @NonNull TextView tvDesc,
        @NonNull TextView tvName) {
      this.rootView = rootView;
      this.tvDesc = tvDesc;
      this.tvName = tvName;
    }

    @Override
    @NonNull
    public BLRelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemAgreeBookBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the root gets no parent LayoutParams and stays detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgreeBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is never attached during inflation; the manual addView below does that, which
      // means parent may be null only when attachToParent is false.
      View root = inflater.inflate(R.layout.item_agree_book, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemAgreeBookBinding bind(@NonNull View rootView) {
      int id;
      // tvDesc is looked up before tvName; the first null breaks out with id still naming that
      // view, and getResourceName turns it into the "package:id/name" text of the exception.
      missingId: {
        id = R.id.tvDesc;
        TextView tvDesc = (TextView) rootView.findViewById(id);
        if (tvDesc == null) {
          break missingId;
        }

        id = R.id.tvName;
        TextView tvName = (TextView) rootView.findViewById(id);
        if (tvName == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a BLRelativeLayout.
        return new ItemAgreeBookBinding((BLRelativeLayout) rootView, tvDesc, tvName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
