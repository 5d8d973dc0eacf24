/*
 * Provides typed access to the views of the fragment_withdraw_account layout: a RelativeLayout
 * root containing a BLLinearLayout, an EditText, two TextViews and a ViewFlipper. Both inflate
 * overloads end in bind, which looks up the five ids in order. bind either constructs the binding
 * or throws a NullPointerException naming the first absent id. The binding holds only the
 * references and attaches no listeners or text of its own.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLLinearLayout;

public final class FragmentWithdrawAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the field name, this is typed as a BLLinearLayout container, not an EditText; the only
   * EditText in this binding is etVerificationCode.
   */
  @NonNull
  public final BLLinearLayout et;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView tvSendVerification;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentWithdrawAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull BLLinearLayout et, @NonNull EditText etVerificationCode,
      @NonNull TextView tvSendVerification, @NonNull TextView tvSubmit,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.et = et;
    this.etVerificationCode = etVerificationCode;
    this.tvSendVerification = tvSendVerification;
    this.tvSubmit = tvSubmit;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et;
      BLLinearLayout et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // If both tv_sendVerification and tv_submit are missing, the exception names
      // tv_sendVerification, because it is checked first.
      id = R.id.tv_sendVerification;
      TextView tvSendVerification = rootView.findViewById(id);
      if (tvSendVerification == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout must keep that root type, or bind throws
      // a ClassCastException before the binding exists.
      return new FragmentWithdrawAccountBinding((RelativeLayout) rootView, et, etVerificationCode,
          tvSendVerification, tvSubmit, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
