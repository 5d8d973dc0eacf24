/*
 * Binds the activity_personal_data layout, a LinearLayout root with a header image and five text
 * views for profile fields. bind checks each child ID in turn and throws a NullPointerException
 * naming the first one it cannot find. llMain is never looked up by ID: it is the root view
 * itself, so llMain and getRoot return the same object.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * The same object as rootView, since both are set from the view passed to bind.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSex;

  private ActivityPersonalDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull LinearLayout llMain, @NonNull TextView tvAge, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRegion, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llMain = llMain;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRegion = tvRegion;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the value handed to bind is the new root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups stop at the first miss; if iv_header is found but tv_phone is not, the message
      // names tv_phone, and tv_region and tv_sex are never checked.
      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is used, so this step cannot hit a missing
      // ID; a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      return new ActivityPersonalDataBinding((LinearLayout) rootView, ivHeader, llMain, tvAge,
          tvName, tvPhone, tvRegion, tvSex);
    }
    // Reached only through a break, so id is the ID of the view just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
