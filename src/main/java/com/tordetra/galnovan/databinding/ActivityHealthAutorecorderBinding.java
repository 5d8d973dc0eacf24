/*
 * Gives typed access to the activity_health_autorecorder layout, a LinearLayout root with one
 * required TextView. Either inflate overload builds the views and hands the root to bind, which
 * throws a NullPointerException naming the ID if the TextView is absent.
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

public final class ActivityHealthAutorecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoRecorderLogInfo;

  private ActivityHealthAutorecorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoRecorderLogInfo) {
    this.rootView = rootView;
    this.autoRecorderLogInfo = autoRecorderLogInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthAutorecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAutorecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_autorecorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAutorecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.auto_recorder_log_info;
      TextView autoRecorderLogInfo = rootView.findViewById(id);
      if (autoRecorderLogInfo == null) {
        break missingId;
      }

      // bind also works on a root inflated elsewhere, as long as it is a LinearLayout that
      // contains the auto_recorder_log_info view.
      return new ActivityHealthAutorecorderBinding((LinearLayout) rootView, autoRecorderLogInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
