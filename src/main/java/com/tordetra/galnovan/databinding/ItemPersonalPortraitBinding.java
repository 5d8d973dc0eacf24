/*
 * Binds the item_personal_portrait layout: it holds the ConstraintLayout root and four children,
 * which are a BLConstraintLayout, a text view, a RecyclerView and an image view. Inflating goes
 * through the three-argument inflate, which always ends in bind. bind looks the children up in
 * declaration order and stops at the first one missing, so a layout change that drops or renames
 * an ID fails at bind time, not later when a field is used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemPersonalPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout allItemsBg;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatImageView textBg;

  private ItemPersonalPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout allItemsBg, @NonNull AppCompatTextView itemTitle,
      @NonNull RecyclerView rvItems, @NonNull AppCompatImageView textBg) {
    this.rootView = rootView;
    this.allItemsBg = allItemsBg;
    this.itemTitle = itemTitle;
    this.rvItems = rvItems;
    this.textBg = textBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached root with no parent layout parameters; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that the inflater's return value is the new root and not the parent.
    // The manual addView below then gives the same attach effect. That makes a non-null parent a
    // precondition whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalPortraitBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works like a goto: any failed lookup jumps straight to the error path
    // below, skipping the lookups after it and the constructor.
    missingId: {
      id = R.id.all_items_bg;
      BLConstraintLayout allItemsBg = rootView.findViewById(id);
      if (allItemsBg == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.text_bg;
      AppCompatImageView textBg = rootView.findViewById(id);
      if (textBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given some other view.
      return new ItemPersonalPortraitBinding((ConstraintLayout) rootView, allItemsBg, itemTitle,
          rvItems, textBg);
    }
    // getResourceName turns the integer ID into its full package:type/entry form for the message.
    // If the ID itself cannot be resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
