/*
 * Exposes the views of the register_content_main layout, a ConstraintLayout root holding two
 * CheckBoxes, four EditTexts, four Guidelines, an AppCompatImageView, an AppCompatTextView, a
 * BLTextView and seven views typed only as View. inflate builds the tree from the layout resource
 * and hands the root to bind. bind looks up the twenty child ids in the order the fields are
 * declared and stops at the first one that is absent. It then throws a NullPointerException
 * carrying that id's resource name. The holder is built only when all twenty resolve.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class RegisterContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbConfrimPassword;

  /**
   * Typed as plain View, so any view class under cb_confrim_password1 satisfies the lookup;
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View cbConfrimPassword1;

  @NonNull
  public final CheckBox cbPassword;

  @NonNull
  public final View cbPassword1;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * Each Guideline is required like every other field; a layout without any one of guide_h1 to
   * guide_h4 makes bind throw.
   */
  @NonNull
  public final Guideline guideH1;

  @NonNull
  public final Guideline guideH2;

  @NonNull
  public final Guideline guideH3;

  @NonNull
  public final Guideline guideH4;

  @NonNull
  public final AppCompatImageView imageDown;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final AppCompatTextView text86;

  @NonNull
  public final BLTextView tvSendVerification;

  /**
   * Typed as View, so the view under tv_send_verification_out need not be a TextView.
   */
  @NonNull
  public final View tvSendVerificationOut;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private RegisterContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbConfrimPassword, @NonNull View cbConfrimPassword1,
      @NonNull CheckBox cbPassword, @NonNull View cbPassword1, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull EditText etPhone,
      @NonNull EditText etVerificationCode, @NonNull Guideline guideH1, @NonNull Guideline guideH2,
      @NonNull Guideline guideH3, @NonNull Guideline guideH4, @NonNull AppCompatImageView imageDown,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull AppCompatTextView text86, @NonNull BLTextView tvSendVerification,
      @NonNull View tvSendVerificationOut) {
    this.rootView = rootView;
    this.cbConfrimPassword = cbConfrimPassword;
    this.cbConfrimPassword1 = cbConfrimPassword1;
    this.cbPassword = cbPassword;
    this.cbPassword1 = cbPassword1;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.guideH1 = guideH1;
    this.guideH2 = guideH2;
    this.guideH3 = guideH3;
    this.guideH4 = guideH4;
    this.imageDown = imageDown;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.text86 = text86;
    this.tvSendVerification = tvSendVerification;
    this.tvSendVerificationOut = tvSendVerificationOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root is returned rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.register_content_main, parent, false);
    // Requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterContentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Worked case: if the layout lacks et_phone and line2, bind passes both CheckBox lookups,
      // the two cb_*1 views and both password EditTexts, then stops at et_phone; line2 is never
      // searched.
      id = R.id.cb_confrim_password;
      CheckBox cbConfrimPassword = rootView.findViewById(id);
      if (cbConfrimPassword == null) {
        break missingId;
      }

      id = R.id.cb_confrim_password1;
      // Assigned to View, so this lookup accepts any view type; the CheckBox, EditText and
      // Guideline lookups cast on assignment and throw ClassCastException if the id belongs to
      // another class.
      View cbConfrimPassword1 = rootView.findViewById(id);
      if (cbConfrimPassword1 == null) {
        break missingId;
      }

      id = R.id.cb_password;
      CheckBox cbPassword = rootView.findViewById(id);
      if (cbPassword == null) {
        break missingId;
      }

      id = R.id.cb_password1;
      View cbPassword1 = rootView.findViewById(id);
      if (cbPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      EditText etPasswordConfirm = rootView.findViewById(id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.guide_h1;
      // A Guideline is looked up like a normal child view, so each guide must carry its id
      // somewhere under the root.
      Guideline guideH1 = rootView.findViewById(id);
      if (guideH1 == null) {
        break missingId;
      }

      id = R.id.guide_h2;
      Guideline guideH2 = rootView.findViewById(id);
      if (guideH2 == null) {
        break missingId;
      }

      id = R.id.guide_h3;
      Guideline guideH3 = rootView.findViewById(id);
      if (guideH3 == null) {
        break missingId;
      }

      id = R.id.guide_h4;
      Guideline guideH4 = rootView.findViewById(id);
      if (guideH4 == null) {
        break missingId;
      }

      id = R.id.image_down;
      AppCompatImageView imageDown = rootView.findViewById(id);
      if (imageDown == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.text_86;
      AppCompatTextView text86 = rootView.findViewById(id);
      if (text86 == null) {
        break missingId;
      }

      id = R.id.tv_send_verification;
      BLTextView tvSendVerification = rootView.findViewById(id);
      if (tvSendVerification == null) {
        break missingId;
      }

      id = R.id.tv_send_verification_out;
      // The last of the twenty lookups; reaching the return below means every id was found.
      View tvSendVerificationOut = rootView.findViewById(id);
      if (tvSendVerificationOut == null) {
        break missingId;
      }

      // The root's ConstraintLayout type is checked only here, after all twenty lookups; another
      // root type throws ClassCastException.
      return new RegisterContentMainBinding((ConstraintLayout) rootView, cbConfrimPassword,
          cbConfrimPassword1, cbPassword, cbPassword1, etPassword, etPasswordConfirm, etPhone,
          etVerificationCode, guideH1, guideH2, guideH3, guideH4, imageDown, line1, line2, line3,
          line4, text86, tvSendVerification, tvSendVerificationOut);
    }
    // id still holds the lookup that failed, so the message names that one view only, even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
