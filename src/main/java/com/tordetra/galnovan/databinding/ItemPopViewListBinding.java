/*
 * Binds the item_pop_view_list layout, whose RelativeLayout root has a single BLTextView child.
 * Both inflate paths end in bind, which makes one lookup and either returns the holder or throws
 * naming tv_menu.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class ItemPopViewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView tvMenu;

  private ItemPopViewListBinding(@NonNull RelativeLayout rootView, @NonNull BLTextView tvMenu) {
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers get the concrete root type without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemPopViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so its result is always the item root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_pop_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopViewListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only be tv_menu when the error path runs.
    missingId: {
      id = R.id.tv_menu;
      BLTextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemPopViewListBinding((RelativeLayout) rootView, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
