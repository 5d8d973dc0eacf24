/*
 * Binds the activity_register1 layout: a ConstraintLayout root with images, text views, an
 * agreement check box, a guideline, a BLTextView from the com.noober.background library and one
 * included sub-layout under main_content. bind looks up the eleven child IDs in a fixed order. For
 * main_content it passes the found view to RegisterContentMainBinding.bind, which gives that
 * included layout its own typed fields. The first missing ID stops the lookups with a
 * NullPointerException that names it, and the binding is only built, with the root cast to
 * ConstraintLayout, once all eleven are found.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class ActivityRegister1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgTip;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * A ConstraintLayout helper that other views are placed against; it has a view ID, so it is
   * checked like the other children.
   */
  @NonNull
  public final Guideline guideOutH1;

  /**
   * A nested binding for the included main_content layout, not a single view; its own fields reach
   * the included children.
   */
  @NonNull
  public final RegisterContentMainBinding mainContent;

  @NonNull
  public final AppCompatImageView registerImage;

  @NonNull
  public final AppCompatTextView textTip;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNoAccount;

  @NonNull
  public final AppCompatTextView tvPolicy;

  /**
   * BLTextView comes from the com.noober.background library and is found by ID just like the
   * platform views.
   */
  @NonNull
  public final BLTextView tvRegister;

  private ActivityRegister1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgTip, @NonNull CheckBox cbAgreement,
      @NonNull Guideline guideOutH1, @NonNull RegisterContentMainBinding mainContent,
      @NonNull AppCompatImageView registerImage, @NonNull AppCompatTextView textTip,
      @NonNull AppCompatTextView tvForgetPassword, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvNoAccount, @NonNull AppCompatTextView tvPolicy,
      @NonNull BLTextView tvRegister) {
    this.rootView = rootView;
    this.bgTip = bgTip;
    this.cbAgreement = cbAgreement;
    this.guideOutH1 = guideOutH1;
    this.mainContent = mainContent;
    this.registerImage = registerImage;
    this.textTip = textTip;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvNoAccount = tvNoAccount;
    this.tvPolicy = tvPolicy;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_register1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bg_tip;
      AppCompatImageView bgTip = rootView.findViewById(id);
      if (bgTip == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.guide_out_h1;
      Guideline guideOutH1 = rootView.findViewById(id);
      if (guideOutH1 == null) {
        break missingId;
      }

      id = R.id.main_content;
      // Found as a plain View, because RegisterContentMainBinding.bind decides what that view must
      // contain.
      View mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }
      // If the include is present but lacks one of its own children, the exception comes from
      // RegisterContentMainBinding.bind, and register_image and the IDs after it are never
      // checked.
      RegisterContentMainBinding binding_mainContent = RegisterContentMainBinding.bind(mainContent);

      id = R.id.register_image;
      AppCompatImageView registerImage = rootView.findViewById(id);
      if (registerImage == null) {
        break missingId;
      }

      id = R.id.text_tip;
      AppCompatTextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_account;
      AppCompatTextView tvNoAccount = rootView.findViewById(id);
      if (tvNoAccount == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      AppCompatTextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      // The last lookup; reaching the return below means all eleven views were found.
      BLTextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityRegister1Binding((ConstraintLayout) rootView, bgTip, cbAgreement,
          guideOutH1, binding_mainContent, registerImage, textTip, tvForgetPassword, tvLogin,
          tvNoAccount, tvPolicy, tvRegister);
    }
    // Reached only through a break, so id holds the first ID that was not found, turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
