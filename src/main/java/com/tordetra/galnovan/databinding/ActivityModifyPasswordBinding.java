/*
 * Holds typed references to the views of the activity_modify_password layout: a LinearLayout root
 * with three check boxes, three text fields and a submit text view. A caller gets an instance from
 * inflate, which builds the layout and then calls bind, or calls bind directly on a view it has
 * already inflated. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. A binding is only built once every
 * lookup has succeeded, so every field of a finished binding is set.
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
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDisplayPassword;

  @NonNull
  public final CheckBox cbNewConfrimPassword;

  @NonNull
  public final CheckBox cbNewPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPasswordComfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDisplayPassword, @NonNull CheckBox cbNewConfrimPassword,
      @NonNull CheckBox cbNewPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etNewPasswordComfirm, @NonNull EditText etPassword,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cbDisplayPassword = cbDisplayPassword;
    this.cbNewConfrimPassword = cbNewConfrimPassword;
    this.cbNewPassword = cbNewPassword;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordComfirm = etNewPasswordComfirm;
    this.etPassword = etPassword;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, and its layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because LayoutInflater
    // would then return the parent instead of the new root; the parent is still passed so the
    // root's layout params can be built from it.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the missing view's ID; for
      // example, if cbNewPassword is absent, id is R.id.cbNewPassword and the message names it.
      id = R.id.cbDisplayPassword;
      CheckBox cbDisplayPassword = rootView.findViewById(id);
      if (cbDisplayPassword == null) {
        break missingId;
      }

      id = R.id.cbNewConfrimPassword;
      CheckBox cbNewConfrimPassword = rootView.findViewById(id);
      if (cbNewConfrimPassword == null) {
        break missingId;
      }

      id = R.id.cbNewPassword;
      CheckBox cbNewPassword = rootView.findViewById(id);
      if (cbNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPasswordComfirm;
      EditText etNewPasswordComfirm = rootView.findViewById(id);
      if (etNewPasswordComfirm == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, cbDisplayPassword,
          cbNewConfrimPassword, cbNewPassword, etNewPassword, etNewPasswordComfirm, etPassword,
          tvSubmit);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
