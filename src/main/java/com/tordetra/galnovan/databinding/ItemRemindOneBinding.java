/*
 * Binds the item_remind_one layout, whose RelativeLayout root has an ImageView and two TextViews.
 * The inflate overloads inflate the layout and hand the root to bind. bind checks iv,
 * tv_medication_name and tv_tip in that order and stores them in final fields. If one is absent,
 * it throws NullPointerException naming that ID.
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

public final class ItemRemindOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvTip;

  private ItemRemindOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvMedicationName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvMedicationName = tvMedicationName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindOneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here has no parent and no layout parameters derived from one; adding it to
    // a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation means the inflater's return value is always the item root
    // that bind expects. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_remind_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindOneBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being searched at each step. With iv present but tv_medication_name
    // missing, the break leaves id set to tv_medication_name, and tv_tip is never searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_medication_name;
      TextView tvMedicationName = rootView.findViewById(id);
      if (tvMedicationName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException at this cast.
      return new ItemRemindOneBinding((RelativeLayout) rootView, iv, tvMedicationName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
