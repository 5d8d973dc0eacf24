/*
 * Binds the activity_setting layout, whose root is a LinearLayout, to typed fields for nineteen
 * children: fifteen LinearLayout rows and four TextViews. Either inflate overload inflates the
 * layout and passes its root to bind, and bind can also be called on a root that is already
 * inflated. bind looks each id up in a fixed order, stops at the first one not found and throws
 * with that id's resource name, so a returned instance always has every field set. No state is
 * kept beyond those final references, and each call to bind creates a new instance.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llArgee;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llCancellationAccount;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final LinearLayout llLifeRoutine;

  @NonNull
  public final LinearLayout llMail;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llModifyPassword;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llReplacePhone;

  /**
   * The field type, not the id, decides the cast in bind, so the view found for rl_manager must be
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlManager;

  /**
   * Looked up by the id tvBindPhone, while tvEmail, tvLoginOut and tvPhone come from the ids
   * tv_email, tv_login_out and tv_phone.
   */
  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field is non-null for
   * the life of the instance.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llArgee, @NonNull LinearLayout llBind,
      @NonNull LinearLayout llCancellationAccount, @NonNull LinearLayout llEvaluate,
      @NonNull LinearLayout llLifeRoutine, @NonNull LinearLayout llMail,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llModifyPassword,
      @NonNull LinearLayout llOperator, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llReplacePhone,
      @NonNull LinearLayout rlManager, @NonNull TextView tvBindPhone, @NonNull TextView tvEmail,
      @NonNull TextView tvLoginOut, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llAccount = llAccount;
    this.llArgee = llArgee;
    this.llBind = llBind;
    this.llCancellationAccount = llCancellationAccount;
    this.llEvaluate = llEvaluate;
    this.llLifeRoutine = llLifeRoutine;
    this.llMail = llMail;
    this.llMessage = llMessage;
    this.llModifyPassword = llModifyPassword;
    this.llOperator = llOperator;
    this.llOrder = llOrder;
    this.llPrivacy = llPrivacy;
    this.llReplacePhone = llReplacePhone;
    this.rlManager = rlManager;
    this.tvBindPhone = tvBindPhone;
    this.tvEmail = tvEmail;
    this.tvLoginOut = tvLoginOut;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout file are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root; with true, it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it still holds the id that
    // failed.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and reaching
    // the throw; later ids are not checked.
    missingId: {
      id = R.id.ll_about;
      // The found view is cast to the local's declared type, so an id bound to a different widget
      // class throws ClassCastException rather than the missing-view exception.
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_argee;
      LinearLayout llArgee = rootView.findViewById(id);
      if (llArgee == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_cancellation_account;
      LinearLayout llCancellationAccount = rootView.findViewById(id);
      if (llCancellationAccount == null) {
        break missingId;
      }

      id = R.id.ll_evaluate;
      LinearLayout llEvaluate = rootView.findViewById(id);
      if (llEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_life_routine;
      LinearLayout llLifeRoutine = rootView.findViewById(id);
      if (llLifeRoutine == null) {
        break missingId;
      }

      id = R.id.ll_mail;
      LinearLayout llMail = rootView.findViewById(id);
      if (llMail == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_modify_password;
      LinearLayout llModifyPassword = rootView.findViewById(id);
      if (llModifyPassword == null) {
        break missingId;
      }

      id = R.id.ll_operator;
      LinearLayout llOperator = rootView.findViewById(id);
      if (llOperator == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_replace_phone;
      LinearLayout llReplacePhone = rootView.findViewById(id);
      if (llReplacePhone == null) {
        break missingId;
      }

      id = R.id.rl_manager;
      LinearLayout rlManager = rootView.findViewById(id);
      if (rlManager == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, llAbout, llAccount, llArgee,
          llBind, llCancellationAccount, llEvaluate, llLifeRoutine, llMail, llMessage,
          llModifyPassword, llOperator, llOrder, llPrivacy, llReplacePhone, rlManager, tvBindPhone,
          tvEmail, tvLoginOut, tvPhone);
    }
    // getResourceName gives package:type/entry; if ll_mail were absent, the message would end in
    // id/ll_mail.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type signals a missing required view, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
