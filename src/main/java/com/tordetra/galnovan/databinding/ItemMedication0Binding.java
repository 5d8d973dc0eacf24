/*
 * Holds typed references to the eleven child views of the item_medication_0 layout: two images, a
 * switch, seven AppCompatTextView fields and one BLTextView. inflate turns the layout into a view
 * tree and passes it to bind. bind finds each child by ID in a fixed order and constructs the
 * binding only once all eleven exist. The first missing ID ends the search with a
 * NullPointerException naming it, so a partly filled binding is never returned. Callers get the
 * top of the tree from getRoot and the children from the public final fields.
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

public final class ItemMedication0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * Typed as SwitchMaterial, so the layout must declare that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final SwitchMaterial switchBtn;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDiagnose;

  @NonNull
  public final AppCompatTextView tvDotStatus;

  @NonNull
  public final BLTextView tvMealStatus;

  @NonNull
  public final AppCompatTextView tvRemindLater;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The arguments follow the order in which bind looks the views up.
   */
  private ItemMedication0Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivNext,
      @NonNull SwitchMaterial switchBtn, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDiagnose,
      @NonNull AppCompatTextView tvDotStatus, @NonNull BLTextView tvMealStatus,
      @NonNull AppCompatTextView tvRemindLater, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.switchBtn = switchBtn;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDiagnose = tvDiagnose;
    this.tvDotStatus = tvDotStatus;
    this.tvMealStatus = tvMealStatus;
    this.tvRemindLater = tvRemindLater;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedication0Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-built layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedication0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The addView below does that, only when
    // attachToParent is true, and then it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_medication_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedication0Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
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

      // If the tree holds ivIcon through tvCount but lacks tvDate, the break fires here with id
      // set to tvDate, and tvDiagnose onward are never looked up.
      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDiagnose;
      AppCompatTextView tvDiagnose = rootView.findViewById(id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tvDotStatus;
      AppCompatTextView tvDotStatus = rootView.findViewById(id);
      if (tvDotStatus == null) {
        break missingId;
      }

      id = R.id.tvMealStatus;
      BLTextView tvMealStatus = rootView.findViewById(id);
      if (tvMealStatus == null) {
        break missingId;
      }

      id = R.id.tvRemindLater;
      AppCompatTextView tvRemindLater = rootView.findViewById(id);
      if (tvRemindLater == null) {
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

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemMedication0Binding((ConstraintLayout) rootView, ivIcon, ivNext, switchBtn,
          tvCount, tvDate, tvDiagnose, tvDotStatus, tvMealStatus, tvRemindLater, tvStart, tvTitle);
    }
    // The name is resolved through the resources of the root view. The resulting string, such as
    // one ending in id/tvDate, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
