/*
 * Holds typed references to the views of the medication_mananger_calandar layout, whose root is a
 * BLLinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up eight child views by id and builds the holder only when all eight are found; otherwise
 * it throws a NullPointerException naming the first id it could not find. Callers reach the
 * children through the public final fields and the root through getRoot.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.haibin.calendarview.CalendarNomalLayout;
import com.haibin.calendarview.CalendarView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Instances come only from bind through the private constructor, so every field is set once and is
 * non-null afterwards.
 */
public final class MedicationManangerCalandarBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final CalendarNomalLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final BLTextView tvNextMoth;

  @NonNull
  public final BLTextView tvPreMoth;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final BLTextView tvToday;

  private MedicationManangerCalandarBinding(@NonNull BLLinearLayout rootView,
      @NonNull CalendarNomalLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatImageView ivSelect,
      @NonNull BLTextView tvNextMoth, @NonNull BLTextView tvPreMoth,
      @NonNull AppCompatTextView tvTime, @NonNull BLTextView tvToday) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clTop = clTop;
    this.ivSelect = ivSelect;
    this.tvNextMoth = tvNextMoth;
    this.tvPreMoth = tvPreMoth;
    this.tvTime = tvTime;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationManangerCalandarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationManangerCalandarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks to attach, so the layout's root view is
    // returned rather than parent; parent is only used to build layout params for the root.
    View root = inflater.inflate(R.layout.medication_mananger_calandar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationManangerCalandarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order; if calendarLayout and tvToday are both absent, id stops at
      // R.id.calendarLayout and tvToday is never searched.
      id = R.id.calendarLayout;
      CalendarNomalLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_next_moth;
      BLTextView tvNextMoth = rootView.findViewById(id);
      if (tvNextMoth == null) {
        break missingId;
      }

      id = R.id.tv_pre_moth;
      BLTextView tvPreMoth = rootView.findViewById(id);
      if (tvPreMoth == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      BLTextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout; any other root type throws ClassCastException here,
      // even after all eight lookups succeed.
      return new MedicationManangerCalandarBinding((BLLinearLayout) rootView, calendarLayout,
          calendarView, clTop, ivSelect, tvNextMoth, tvPreMoth, tvTime, tvToday);
    }
    // Reached only through a break, so id holds the failing lookup; getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
