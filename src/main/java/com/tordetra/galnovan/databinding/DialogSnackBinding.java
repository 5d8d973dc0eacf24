/*
 * Binds the dialog_snack layout: a LinearLayout root with a cancel image and two text views. Both
 * inflate overloads inflate the layout and pass it to bind. bind finds the three ids in order and
 * reaches the private constructor only when all are present. The first missing id is reported in a
 * NullPointerException, and a non-LinearLayout root fails the cast.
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

/**
 * Binding for R.layout.dialog_snack.
 */
public final class DialogSnackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an image view; a different view class under dialog_cancel fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView dialogCancel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only called from bind, after all three lookups succeed.
   */
  private DialogSnackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dialogCancel,
      @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root even if inflate also added it to a parent.
    return rootView;
  }

  @NonNull
  public static DialogSnackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params without attaching. Attaching follows only on request,
    // and a null parent cannot be used for it.
    View root = inflater.inflate(R.layout.dialog_snack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.dialog_cancel;
      AppCompatImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSnackBinding((LinearLayout) rootView, dialogCancel, tvDesc, tvTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
