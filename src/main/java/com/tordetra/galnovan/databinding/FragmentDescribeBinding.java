/*
 * Wraps the fragment_describe layout and exposes an EditText and two text views under a
 * LinearLayout root. inflate builds the view tree and calls bind with its root. bind resolves each
 * id under that root. It returns a binding only when all three views exist, and otherwise throws,
 * naming the first id it could not find.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

/**
 * Binding for R.layout.fragment_describe.
 */
public final class FragmentDescribeBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the incoming view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private FragmentDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText et,
      @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.et = et;
    this.tvNumber = tvNumber;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent leaves the root without a container's layout parameters; a given parent
    // supplies them, and addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescribeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run et, then tv_number, then tv_submit; with tv_number and tv_submit both missing,
      // the message names tv_number.
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the two text views share a type, so their
      // argument order must match the constructor's.
      return new FragmentDescribeBinding((LinearLayout) rootView, et, tvNumber, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
