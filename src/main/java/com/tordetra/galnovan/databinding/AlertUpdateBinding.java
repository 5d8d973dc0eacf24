/*
 * Binds the alert_update layout: a RelativeLayout root with the TextViews cancleUpdate, confirm,
 * message, title and tvProgress, plus llDownLoadProgress and progressbar. bind checks all seven
 * ids in a fixed order before the private constructor runs, so a returned binding always has every
 * field set, and the first absent id in that order is the one reported.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class AlertUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancleUpdate;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout llDownLoadProgress;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvProgress;

  private AlertUpdateBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancleUpdate,
      @NonNull TextView confirm, @NonNull LinearLayout llDownLoadProgress,
      @NonNull TextView message, @NonNull ProgressBar progressbar, @NonNull TextView title,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cancleUpdate = cancleUpdate;
    this.confirm = confirm;
    this.llDownLoadProgress = llDownLoadProgress;
    this.message = message;
    this.progressbar = progressbar;
    this.title = title;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added with addView when attachToParent is true,
    // which needs a non-null parent; the single-argument overload passes null and false, giving a
    // detached root.
    View root = inflater.inflate(R.layout.alert_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first; a null result breaks out of this labelled block with id still
    // holding the failed id, skipping the constructor. For instance, a layout lacking both message
    // and title stops at message, and the later lookups never run.
    missingId: {
      id = R.id.cancleUpdate;
      TextView cancleUpdate = rootView.findViewById(id);
      if (cancleUpdate == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The id ll_downLoadProgress is held in the field llDownLoadProgress, and tv_progress in
      // tvProgress, so searching the layout for the field name alone will not find these ids.
      id = R.id.ll_downLoadProgress;
      LinearLayout llDownLoadProgress = rootView.findViewById(id);
      if (llDownLoadProgress == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new AlertUpdateBinding((RelativeLayout) rootView, cancleUpdate, confirm,
          llDownLoadProgress, message, progressbar, title, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
