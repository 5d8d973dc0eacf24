/*
 * Binds the item_promission layout: a LinearLayout root with three TextView children, tv_pro_desc,
 * tv_pro_name and tv_submit. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks the three IDs in that order and builds the holder only when all are found. Otherwise
 * it throws NullPointerException with the name of the first one that is missing.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ItemPromissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProDesc;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvSubmit;

  private ItemPromissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProDesc,
      @NonNull TextView tvProName, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tvProDesc = tvProDesc;
    this.tvProName = tvProName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout parameters from a
    // parent; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always gets the item root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromissionBinding bind(@NonNull View rootView) {
    int id;
    // The search order decides which ID is reported. If tv_pro_name and tv_submit are both
    // missing, tv_pro_name is found missing first and is the one named.
    missingId: {
      id = R.id.tv_pro_desc;
      TextView tvProDesc = rootView.findViewById(id);
      if (tvProDesc == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      TextView tvProName = rootView.findViewById(id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemPromissionBinding((LinearLayout) rootView, tvProDesc, tvProName, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
