/*
 * Binds the views of the dialog_sleep_remind layout, whose root is a ConstraintLayout, to typed
 * final fields. The fields are four Guideline helpers, one image and one text view. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up all six by ID in order and
 * builds the binding only when every one is found. The Guidelines are as mandatory as the visible
 * views, so a layout that lacks one fails bind with a NullPointerException that names it.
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

public final class DialogSleepRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Guideline, so the view with this ID must be a ConstraintLayout Guideline.
   */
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

  private DialogSleepRemindBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvZhtx) {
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
  public static DialogSleepRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent.addView adds the root
    // afterwards, and bind then runs on that root.
    View root = inflater.inflate(R.layout.dialog_sleep_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepRemindBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The four guideline lookups come first, so a missing guideline is reported before any check
      // of ivImage or tv_zhtx.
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

      // The ID here is ivImage in camel case, unlike the snake_case tv_zhtx that follows.
      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_zhtx;
      AppCompatTextView tvZhtx = rootView.findViewById(id);
      if (tvZhtx == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast requires a ConstraintLayout root, which is the type
      // that getRoot later returns.
      return new DialogSleepRemindBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, guideline4, ivImage, tvZhtx);
    }
    // id holds the ID that failed. For example, if guideline3 is absent, the message names
    // guideline3, and guideline4, ivImage and tv_zhtx are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
