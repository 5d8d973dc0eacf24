/*
 * Binds the alert_toast layout, a RelativeLayout root with a single TextView child, alertList.
 * bind performs the one lookup and either returns the binding or throws NullPointerException
 * carrying the resource name of the missing id.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class AlertToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertList;

  private AlertToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertList) {
    this.rootView = rootView;
    this.alertList = alertList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.alertList;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // TextView, so a view of another class under this id fails with ClassCastException rather
      // than returning null.
      TextView alertList = rootView.findViewById(id);
      if (alertList == null) {
        break missingId;
      }

      return new AlertToastBinding((RelativeLayout) rootView, alertList);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
