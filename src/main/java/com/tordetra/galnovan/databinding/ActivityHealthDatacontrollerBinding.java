/*
 * Wraps the activity_health_datacontroller layout, whose ConstraintLayout root holds one required
 * TextView. inflate builds the tree and bind checks for that TextView, returning a binding or
 * throwing with the view's resource name.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityHealthDatacontrollerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataControllerLogInfo;

  private ActivityHealthDatacontrollerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dataControllerLogInfo) {
    this.rootView = rootView;
    this.dataControllerLogInfo = dataControllerLogInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind was given, so it can be passed to setContentView or
    // added to a container.
    return rootView;
  }

  @NonNull
  public static ActivityHealthDatacontrollerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree: there is no parent, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDatacontrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_datacontroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDatacontrollerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If this ID is missing from the inflated tree, id keeps this value and the code after the
      // block reports it.
      id = R.id.data_controller_log_info;
      TextView dataControllerLogInfo = rootView.findViewById(id);
      if (dataControllerLogInfo == null) {
        break missingId;
      }

      return new ActivityHealthDatacontrollerBinding((ConstraintLayout) rootView,
          dataControllerLogInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
