/*
 * Binds the item_remind_two layout: a RelativeLayout root holding an ImageView and two TextViews,
 * iv, tv_medication_desc and tv_medication_name. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the three IDs in that order and returns a holder only if all are
 * present. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ItemRemindTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvMedicationDesc;

  @NonNull
  public final TextView tvMedicationName;

  private ItemRemindTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvMedicationDesc, @NonNull TextView tvMedicationName) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvMedicationDesc = tvMedicationDesc;
    this.tvMedicationName = tvMedicationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and ignores its layout_ size attributes
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated item as the value passed to bind, and addView below does
    // the attaching. That only works with a non-null parent.
    View root = inflater.inflate(R.layout.item_remind_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindTwoBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole subtree under rootView, not only direct children, so nested
    // views with these IDs are found too.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_medication_desc;
      TextView tvMedicationDesc = rootView.findViewById(id);
      if (tvMedicationDesc == null) {
        break missingId;
      }

      id = R.id.tv_medication_name;
      TextView tvMedicationName = rootView.findViewById(id);
      if (tvMedicationName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root makes it throw ClassCastException.
      return new ItemRemindTwoBinding((RelativeLayout) rootView, iv, tvMedicationDesc,
          tvMedicationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
