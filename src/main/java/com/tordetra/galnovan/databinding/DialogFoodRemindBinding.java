/*
 * Wraps the dialog_food_remind layout so callers reach its four guidelines, its image view and its
 * text view through typed final fields instead of repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated view straight to bind. bind resolves each child by ID in a fixed order and builds the
 * instance only when all six are found; otherwise it throws and names the first absent ID.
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

public final class DialogFoodRemindBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a layout with a different root type fails there with ClassCastException.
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
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private DialogFoodRemindBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogFoodRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when the caller asks to attach, because inflate would then
    // return the parent instead of the layout's own root, and bind needs that root; the parent
    // still supplies layout params. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_food_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodRemindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves the block, skips the return and reaches the throw while id still holds the ID
    // that was not found; for example, if guideline3 is absent, the first two lookups succeed, id
    // becomes R.id.guideline3, and the message names that resource.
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

      return new DialogFoodRemindBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, guideline4, ivImage, tvZhtx);
    }
    // Turns the failing ID into its resource name through the root's resources, so the message
    // reads as a name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
