/*
 * Binds the activity_remind layout, a RelativeLayout root with three image views, a RecyclerView
 * and two text views. inflate creates the layout and passes it to bind. bind resolves each child
 * by ID in declaration order and stops with a NullPointerException naming the first ID it cannot
 * find. The binding only holds the views; it sets no adapter, listener or text on them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLaterRemind;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTakeMedicine;

  /**
   * The binding sets no adapter or layout manager on this view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMedicationReminder;

  @NonNull
  public final TextView tvTime;

  private ActivityRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLaterRemind, @NonNull ImageView ivLock,
      @NonNull ImageView ivTakeMedicine, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMedicationReminder, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLaterRemind = ivLaterRemind;
    this.ivLock = ivLock;
    this.ivTakeMedicine = ivTakeMedicine;
    this.recyclerView = recyclerView;
    this.tvMedicationReminder = tvMedicationReminder;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root whose layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the value handed to bind is always the inflated root;
    // attachToParent is handled by the addView below.
    View root = inflater.inflate(R.layout.activity_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order iv_later_remind, iv_lock, iv_takeMedicine, recyclerView,
      // tvMedicationReminder, tv_time; if both iv_lock and tv_time were absent, only iv_lock would
      // be reported.
      id = R.id.iv_later_remind;
      ImageView ivLaterRemind = rootView.findViewById(id);
      if (ivLaterRemind == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_takeMedicine;
      ImageView ivTakeMedicine = rootView.findViewById(id);
      if (ivTakeMedicine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMedicationReminder;
      TextView tvMedicationReminder = rootView.findViewById(id);
      if (tvMedicationReminder == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityRemindBinding((RelativeLayout) rootView, ivLaterRemind, ivLock,
          ivTakeMedicine, recyclerView, tvMedicationReminder, tvTime);
    }
    // Reached only through a break, so id is the ID of the view just found missing, and
    // getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
