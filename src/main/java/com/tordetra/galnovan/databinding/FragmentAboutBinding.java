/*
 * Wraps the fragment_about layout and exposes two LinearLayouts and three text views under a
 * LinearLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * finds each view by id and constructs the binding only when all five are present. A missing view
 * leads to a NullPointerException naming the first id not found.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

/**
 * Binding for R.layout.fragment_about.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * The view given to bind; it must be a LinearLayout, or the cast there throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llVersionName;

  @NonNull
  public final AppCompatTextView tvLastVersionName;

  @NonNull
  public final AppCompatTextView tvVersionName;

  @NonNull
  public final AppCompatTextView tvXy;

  /**
   * Private; bind calls it only after all five lookups succeed, so no field can hold null.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPermission,
      @NonNull LinearLayout llVersionName,
      @NonNull AppCompatTextView tvLastVersionName,
      @NonNull AppCompatTextView tvVersionName,
      @NonNull AppCompatTextView tvXy) {
    this.rootView = rootView;
    this.llPermission = llPermission;
    this.llVersionName = llVersionName;
    this.tvLastVersionName = tvLastVersionName;
    this.tvVersionName = tvVersionName;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here lends the root matching layout parameters; with a null parent the
    // root gets none, and attachToParent true then throws at addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Checks run ll_permission, ll_version_name, tv_last_version_name, tv_version_name, tv_xy;
      // if ll_version_name is missing, the remaining three are never looked up and the message
      // names ll_version_name.
      id = R.id.ll_permission;
      LinearLayout llPermission = rootView.findViewById(id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.ll_version_name;
      LinearLayout llVersionName = rootView.findViewById(id);
      if (llVersionName == null) {
        break missingId;
      }

      id = R.id.tv_last_version_name;
      AppCompatTextView tvLastVersionName = rootView.findViewById(id);
      if (tvLastVersionName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      AppCompatTextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      AppCompatTextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      // Argument order must match the constructor; tvLastVersionName and tvVersionName share a
      // type, so swapping them would compile yet show each value in the other's view.
      return new FragmentAboutBinding((LinearLayout) rootView, llPermission, llVersionName, tvLastVersionName, tvVersionName, tvXy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
