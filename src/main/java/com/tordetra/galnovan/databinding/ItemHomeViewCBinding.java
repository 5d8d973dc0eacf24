/*
 * Binds the item_home_view_c layout and exposes its background image, a BLRecyclerView list and a
 * name text view as typed fields. inflate creates the tree from the layout and passes it to bind.
 * bind checks the three IDs in order and builds the binding only when all exist; otherwise it
 * throws.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.view.BLRecyclerView;
import com.noober.background.view.BLImageView;

public final class ItemHomeViewCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView backBj;

  @NonNull
  public final BLRecyclerView rvItem;

  @NonNull
  public final AppCompatTextView rvItemName;

  private ItemHomeViewCBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView backBj,
      @NonNull BLRecyclerView rvItem, @NonNull AppCompatTextView rvItemName) {
    this.rootView = rootView;
    this.backBj = backBj;
    this.rvItem = rvItem;
    this.rvItemName = rvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeViewCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeViewCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the parent only supplies layout parameters, and the
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_home_view_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeViewCBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.back_bj;
      BLImageView backBj = rootView.findViewById(id);
      if (backBj == null) {
        break missingId;
      }

      // Reached only after back_bj was found. Checks stop at the first miss, so a tree lacking
      // both back_bj and rv_item reports only back_bj.
      id = R.id.rv_item;
      BLRecyclerView rvItem = rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.rv_item_name;
      AppCompatTextView rvItemName = rootView.findViewById(id);
      if (rvItemName == null) {
        break missingId;
      }

      return new ItemHomeViewCBinding((ConstraintLayout) rootView, backBj, rvItem, rvItemName);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/rv_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
