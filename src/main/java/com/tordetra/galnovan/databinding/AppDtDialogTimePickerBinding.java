/*
 * Binds the app_dt_dialog_time_picker layout, whose BLLinearLayout root contains a DateTimePicker,
 * an AppCompatImageView, a BLTextView, a LinearLayout and an AppCompatTextView. Callers inflate it
 * or pass an existing tree to bind, which resolves the five ids in order and either builds the
 * binding or throws naming the first missing id.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.loper7.date_time_picker.DateTimePicker;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class AppDtDialogTimePickerBinding implements ViewBinding {
  /**
   * The root is kept private and returned through getRoot, whose return type narrows the
   * ViewBinding contract to BLLinearLayout so callers need no cast.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final AppCompatImageView dialogCancel;

  @NonNull
  public final BLTextView dialogSubmit;

  @NonNull
  public final LinearLayout linearBg;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppDtDialogTimePickerBinding(@NonNull BLLinearLayout rootView,
      @NonNull DateTimePicker dateTimePicker, @NonNull AppCompatImageView dialogCancel,
      @NonNull BLTextView dialogSubmit, @NonNull LinearLayout linearBg,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
    this.dialogCancel = dialogCancel;
    this.dialogSubmit = dialogSubmit;
    this.linearBg = linearBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDtDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDtDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps both inflate paths alike;
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_dt_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDtDialogTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The ids date_time_picker and tv_title use underscores while the fields dateTimePicker and
      // tvTitle do not; renaming an id in the layout breaks the R.id reference here.
      id = R.id.date_time_picker;
      DateTimePicker dateTimePicker = rootView.findViewById(id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      AppCompatImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogSubmit;
      BLTextView dialogSubmit = rootView.findViewById(id);
      if (dialogSubmit == null) {
        break missingId;
      }

      id = R.id.linearBg;
      LinearLayout linearBg = rootView.findViewById(id);
      if (linearBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded; the cast of rootView throws
      // ClassCastException if the inflated root is not a BLLinearLayout.
      return new AppDtDialogTimePickerBinding((BLLinearLayout) rootView, dateTimePicker, dialogCancel, dialogSubmit, linearBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
