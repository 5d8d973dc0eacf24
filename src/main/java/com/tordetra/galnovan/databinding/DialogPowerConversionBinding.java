/*
 * Binds the views of the dialog_power_conversion layout, whose root is a RelativeLayout, to typed
 * final fields. This layout holds one editable field, two images and three text views. Both
 * inflate overloads inflate the layout and delegate to bind. bind looks up the six children by ID
 * in a fixed order and builds the binding only when all are present, otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class DialogPowerConversionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only editable input in this binding; the other children are image and text views.
   */
  @NonNull
  public final AppCompatEditText etKj;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final AppCompatImageView ivExchanged;

  @NonNull
  public final AppCompatTextView tvHintKc;

  @NonNull
  public final AppCompatTextView tvKc;

  @NonNull
  public final AppCompatTextView tvKj;

  private DialogPowerConversionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etKj, @NonNull AppCompatImageView ivDel,
      @NonNull AppCompatImageView ivExchanged, @NonNull AppCompatTextView tvHintKc,
      @NonNull AppCompatTextView tvKc, @NonNull AppCompatTextView tvKj) {
    this.rootView = rootView;
    this.etKj = etKj;
    this.ivDel = ivDel;
    this.ivExchanged = ivExchanged;
    this.tvHintKc = tvHintKc;
    this.tvKc = tvKc;
    this.tvKj = tvKj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPowerConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPowerConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Attaching, when requested, is done explicitly with
    // parent.addView, so the root returned is the layout root.
    View root = inflater.inflate(R.layout.dialog_power_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPowerConversionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_kj;
      // Checks run in this order: et_kj, iv_del, iv_exchanged, tv_hint_kc, tv_kc, tv_kj. An
      // earlier miss stops the method before any later view is looked up.
      AppCompatEditText etKj = rootView.findViewById(id);
      if (etKj == null) {
        break missingId;
      }

      id = R.id.iv_del;
      AppCompatImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_exchanged;
      AppCompatImageView ivExchanged = rootView.findViewById(id);
      if (ivExchanged == null) {
        break missingId;
      }

      id = R.id.tv_hint_kc;
      AppCompatTextView tvHintKc = rootView.findViewById(id);
      if (tvHintKc == null) {
        break missingId;
      }

      id = R.id.tv_kc;
      AppCompatTextView tvKc = rootView.findViewById(id);
      if (tvKc == null) {
        break missingId;
      }

      id = R.id.tv_kj;
      AppCompatTextView tvKj = rootView.findViewById(id);
      if (tvKj == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails. After this point, all six fields are
      // non-null.
      return new DialogPowerConversionBinding((RelativeLayout) rootView, etKj, ivDel, ivExchanged,
          tvHintKc, tvKc, tvKj);
    }
    // id holds the failing lookup's ID. For example, if tv_kc is missing, the exception names
    // tv_kc and tv_kj is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
