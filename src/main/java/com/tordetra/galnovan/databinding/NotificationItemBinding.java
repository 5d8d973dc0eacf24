/*
 * Gives typed access to the notification_item layout: a LinearLayout root holding an ImageView, a
 * ProgressBar and two TextViews. The inflate overloads build the tree from the layout resource and
 * delegate to bind. bind resolves the four children by id in the order the fields are declared. It
 * either returns a fully populated holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ProgressBar progress1, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress1 = progress1;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    // Adds the root after parent's existing children; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Reached only after icon was found; a missing progress1 is reported as progress1 even if
      // both TextViews are also absent.
      id = R.id.progress1;
      ProgressBar progress1 = rootView.findViewById(id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes last; a root of another type throws ClassCastException here.
      return new NotificationItemBinding((LinearLayout) rootView, icon, progress1, tvProgress,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
