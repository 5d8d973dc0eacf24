/*
 * Wraps the fragment_binding_mail layout and exposes two EditTexts, two text views and a
 * ViewFlipper under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up all five ids under that root, so views inside the ViewFlipper are found too. The
 * binding exists only if every lookup succeeds. Otherwise the first missing id is named in a
 * thrown NullPointerException.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

/**
 * Binding for R.layout.fragment_binding_mail.
 */
public final class FragmentBindingMailBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvSendVerification;

  /**
   * Found by the same search under the root as the other views; a view of another class under
   * view_flipper throws ClassCastException at lookup.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentBindingMailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMail,
      @NonNull EditText etVerificationCode,
      @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvSendVerification,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.etMail = etMail;
    this.etVerificationCode = etVerificationCode;
    this.tvNext = tvNext;
    this.tvSendVerification = tvSendVerification;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindingMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindingMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent directly, so it needs a non-null parent; with
    // false, the parent only determines the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_binding_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindingMailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Order: et_mail, et_verification_code, tv_next, tv_send_verification, view_flipper. If only
      // et_verification_code is missing, et_mail is found and the exception names
      // et_verification_code.
      id = R.id.et_mail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_send_verification;
      AppCompatTextView tvSendVerification = rootView.findViewById(id);
      if (tvSendVerification == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Both EditTexts share a type, as do both text views, so the argument order here must match
      // the constructor's or views would be bound to the wrong fields without a compile error.
      return new FragmentBindingMailBinding((LinearLayout) rootView, etMail, etVerificationCode, tvNext, tvSendVerification, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
