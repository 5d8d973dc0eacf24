/*
 * Binds the activity_update_phone layout, whose root is a NestedScrollView, to seven typed child
 * views: two EditTexts, an image and four text views. inflate builds the tree and passes its root
 * to bind. bind finds each id in order, stops at the first absent one and throws with its resource
 * name; otherwise it builds the instance. The two EditText fields are only exposed here, so
 * reading or checking their input happens in whatever code uses this binding.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView tvBindPhone;

  @NonNull
  public final AppCompatTextView tvBindPhoneText;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Declared as a plain TextView, so bind accepts any TextView subclass for this id, while the
   * three AppCompatTextView fields need that class or a subclass.
   */
  @NonNull
  public final TextView tvSendVerification;

  private ActivityUpdatePhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etPhone, @NonNull EditText etVerificationCode,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView tvBindPhone,
      @NonNull AppCompatTextView tvBindPhoneText, @NonNull AppCompatTextView tvOk,
      @NonNull TextView tvSendVerification) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.icon = icon;
    this.tvBindPhone = tvBindPhone;
    this.tvBindPhoneText = tvBindPhoneText;
    this.tvOk = tvOk;
    this.tvSendVerification = tvSendVerification;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container apply and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the NestedScrollView root, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the error names the view that failed.
    int id;
    // A miss breaks out to the throw below, skipping the remaining ids and the constructor.
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      AppCompatTextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvBindPhoneText;
      AppCompatTextView tvBindPhoneText = rootView.findViewById(id);
      if (tvBindPhoneText == null) {
        break missingId;
      }

      id = R.id.tvOk;
      AppCompatTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvSendVerification;
      TextView tvSendVerification = rootView.findViewById(id);
      if (tvSendVerification == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityUpdatePhoneBinding((NestedScrollView) rootView, etPhone, etVerificationCode,
          icon, tvBindPhone, tvBindPhoneText, tvOk, tvSendVerification);
    }
    // Gives package:type/entry; a missing etPhone, for example, produces a message ending in
    // id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result, since no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
