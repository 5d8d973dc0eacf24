/*
 * Binds the item_personal_info_5 layout to five typed children: an icon text view, a head image, a
 * BLConstraintLayout, a RecyclerView and a name text view. inflate builds the tree and passes it
 * to bind. bind resolves each child by ID in order and builds the binding only when all are
 * present; otherwise it throws, naming the first missing ID.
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
import com.noober.background.view.BLTextView;

public final class ItemPersonalInfo5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView blTvIcon;

  @NonNull
  public final AppCompatImageView itemBgHead;

  /**
   * Typed BLConstraintLayout. findViewById searches the whole tree below the root, so this
   * container may sit at any depth.
   */
  @NonNull
  public final BLConstraintLayout itemBgMain;

  /**
   * Bound only as a view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvListInners;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemPersonalInfo5Binding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView blTvIcon, @NonNull AppCompatImageView itemBgHead,
      @NonNull BLConstraintLayout itemBgMain, @NonNull RecyclerView rvListInners,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.blTvIcon = blTvIcon;
    this.itemBgHead = itemBgHead;
    this.itemBgMain = itemBgMain;
    this.rvListInners = rvListInners;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInfo5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInfo5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The optional addView below
    // attaches it instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_info_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInfo5Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.blTvIcon;
      BLTextView blTvIcon = rootView.findViewById(id);
      if (blTvIcon == null) {
        break missingId;
      }

      // The layout ID uses underscores (item_bg_head) while the field is camel case. The thrown
      // message reports the layout ID form.
      id = R.id.item_bg_head;
      AppCompatImageView itemBgHead = rootView.findViewById(id);
      if (itemBgHead == null) {
        break missingId;
      }

      id = R.id.item_bg_main;
      BLConstraintLayout itemBgMain = rootView.findViewById(id);
      if (itemBgMain == null) {
        break missingId;
      }

      id = R.id.rvListInners;
      RecyclerView rvListInners = rootView.findViewById(id);
      if (rvListInners == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPersonalInfo5Binding((ConstraintLayout) rootView, blTvIcon, itemBgHead,
          itemBgMain, rvListInners, tvName);
    }
    // With blTvIcon and item_bg_head found but item_bg_main absent, id equals R.id.item_bg_main
    // and the message ends in id/item_bg_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
