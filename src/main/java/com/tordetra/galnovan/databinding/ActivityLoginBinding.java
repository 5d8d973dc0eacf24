/*
 * Gives typed access to the activity_login layout, whose root is a NestedScrollView holding phone
 * and password fields, two checkboxes, several text views and a LinearLayout. inflate creates the
 * view tree and passes its root to bind. bind looks up eleven IDs one after another and returns a
 * binding only if every lookup succeeds; otherwise it throws with the resource name of the first
 * missing view.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the given root to NestedScrollView and fails with ClassCastException for any other
   * root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckBox cbNewConfirmPassword;

  /**
   * debugView is required like every other field; a layout that omits it makes bind throw rather
   * than leave the field null.
   */
  @NonNull
  public final AppCompatTextView debugView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNoAccount;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox cbAgreement,
      @NonNull CheckBox cbNewConfirmPassword, @NonNull AppCompatTextView debugView,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull LinearLayout llAgree,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin, @NonNull TextView tvNoAccount,
      @NonNull TextView tvPolicy, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.cbNewConfirmPassword = cbNewConfirmPassword;
    this.debugView = debugView;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.llAgree = llAgree;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvNoAccount = tvNoAccount;
    this.tvPolicy = tvPolicy;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the next lines add the root by hand, so a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order of the constructor's parameters. For example, if et_phone and
    // tv_policy are both absent, the first four succeed, et_phone fails, and the exception names
    // et_phone while tv_policy is never searched.
    missingId: {
      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cb_new_confirm_password;
      CheckBox cbNewConfirmPassword = rootView.findViewById(id);
      if (cbNewConfirmPassword == null) {
        break missingId;
      }

      id = R.id.debugView;
      AppCompatTextView debugView = rootView.findViewById(id);
      if (debugView == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_account;
      TextView tvNoAccount = rootView.findViewById(id);
      if (tvNoAccount == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // All eleven views have been found at this point, so every public field of the binding is
      // non-null.
      return new ActivityLoginBinding((NestedScrollView) rootView, cbAgreement,
          cbNewConfirmPassword, debugView, etPassword, etPhone, llAgree, tvForgetPassword, tvLogin,
          tvNoAccount, tvPolicy, tvRegister);
    }
    // getResourceName can itself throw Resources.NotFoundException if the ID has no name in these
    // resources, and that exception then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
