/*
 * Binds the item_home_4_menu_list layout: a LinearLayoutCompat root holding a title text view and
 * a BLRecyclerView. inflate creates the tree detached, adds it to the parent only on request, then
 * calls bind, which finds both children by ID and throws if either is absent.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.view.BLRecyclerView;

public final class ItemHome4MenuListBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final BLRecyclerView rv;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemHome4MenuListBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull BLRecyclerView rv, @NonNull AppCompatTextView tvTitle) {
      this.rootView = rootView;
      this.rv = rv;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemHome4MenuListBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attachment, so the root has no parent LayoutParams.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHome4MenuListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches; the addView below does, so attachToParent true needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.item_home_4_menu_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemHome4MenuListBinding bind(@NonNull View rootView) {
      int id;
      // rv is looked up before tv_title; a break leaves id naming the first missing one, e.g.
      // R.id.rv when the list is absent, regardless of whether the title exists.
      missingId: {
        id = R.id.rv;
        BLRecyclerView rv = (BLRecyclerView) rootView.findViewById(id);
        if (rv == null) {
          break missingId;
        }

        id = R.id.tv_title;
        AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
        if (tvTitle == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a LinearLayoutCompat.
        return new ItemHome4MenuListBinding((LinearLayoutCompat) rootView, rv, tvTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
