/*
 * Wraps the dialog_food_report layout in the same way as the reminder dialog binding: four
 * guidelines, one image view and one text view, each exposed as a non-null final field. Both
 * inflate overloads route into bind, which looks up the six children in declaration order and
 * either constructs the binding or throws naming the first missing one. Callers that already hold
 * the inflated root can skip inflation and call bind themselves.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class DialogFoodReportBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it must be a ConstraintLayout, because bind casts to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvZhtx;

  /**
   * Reachable only through bind, which guarantees that no argument is null.
   */
  private DialogFoodReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvZhtx) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivImage = ivImage;
    this.tvZhtx = tvZhtx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates the layout detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root, then attaches it by hand if
    // asked; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_food_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its ID in id, so whichever check breaks out leaves the matching ID
    // for the error path; for example, a layout lacking iv_image gets past the four guidelines and
    // reports iv_image.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_zhtx;
      AppCompatTextView tvZhtx = rootView.findViewById(id);
      if (tvZhtx == null) {
        break missingId;
      }

      return new DialogFoodReportBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, guideline4, ivImage, tvZhtx);
    }
    // Builds the message from the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
