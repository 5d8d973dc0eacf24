/*
 * Binds the item_medication_1 layout to eight typed child views: two images, a switch, four
 * AppCompatTextView fields and one BLTextView. inflate builds the tree and hands it to bind. bind
 * looks each child up by ID and only then calls the private constructor, so every public field is
 * non-null. Unlike the item_medication_0 binding, this one does not look for tvDiagnose,
 * tvDotStatus or tvRemindLater.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.noober.background.view.BLTextView;

public final class ItemMedication1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final SwitchMaterial switchBtn;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Typed BLTextView, unlike the other text fields, so the layout must use that class for this ID.
   */
  @NonNull
  public final BLTextView tvMealStatus;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMedication1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivNext,
      @NonNull SwitchMaterial switchBtn, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvDate, @NonNull BLTextView tvMealStatus,
      @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.switchBtn = switchBtn;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvMealStatus = tvMealStatus;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedication1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent is false and the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedication1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_medication_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedication1Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order, starting with ivIcon. id is reassigned before each one so that
      // the throw below can name whichever lookup failed.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchMaterial switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // For example, with every earlier view present and tvMealStatus absent, control jumps past
      // the constructor with id equal to R.id.tvMealStatus.
      id = R.id.tvMealStatus;
      BLTextView tvMealStatus = rootView.findViewById(id);
      if (tvMealStatus == null) {
        break missingId;
      }

      id = R.id.tvStart;
      AppCompatTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemMedication1Binding((ConstraintLayout) rootView, ivIcon, ivNext, switchBtn,
          tvCount, tvDate, tvMealStatus, tvStart, tvTitle);
    }
    // The message joins the fixed prefix with the resource name, for example one ending in
    // id/tvMealStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
