/*
 * Binds the item_a_home_view layout, with a BLConstraintLayout root, to an image view home_bg and
 * a text view home_modle_name. inflate creates the tree and hands it to bind. bind looks up both
 * ids in that order and either builds the binding or throws a NullPointerException naming the
 * first missing id.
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;

public final class ItemAHomeViewBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLImageView homeBg;

  /**
   * The id is spelled home_modle_name, and bind looks it up by exactly that spelling.
   */
  @NonNull
  public final TextView homeModleName;

  private ItemAHomeViewBinding(@NonNull BLConstraintLayout rootView, @NonNull BLImageView homeBg,
      @NonNull TextView homeModleName) {
    this.rootView = rootView;
    this.homeBg = homeBg;
    this.homeModleName = homeModleName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    View root = inflater.inflate(R.layout.item_a_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAHomeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.home_bg;
      BLImageView homeBg = rootView.findViewById(id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.home_modle_name;
      TextView homeModleName = rootView.findViewById(id);
      if (homeModleName == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout; a plain ConstraintLayout root would fail this cast
      // with a ClassCastException.
      return new ItemAHomeViewBinding((BLConstraintLayout) rootView, homeBg, homeModleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
