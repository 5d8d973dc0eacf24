/*
 * Binds the dialog_agree layout, a FrameLayout root holding two BLTextViews, tvAgree and tvNo, and
 * two TextViews, tvHintTitle and tvTip. bind looks up the four ids in the order tv_agree,
 * tv_hint_title, tv_no, tv_tip and throws NullPointerException naming the first absent one, so
 * every field of a returned binding is non-null.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class DialogAgreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView tvAgree;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final BLTextView tvNo;

  @NonNull
  public final TextView tvTip;

  private DialogAgreeBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvAgree,
      @NonNull TextView tvHintTitle, @NonNull BLTextView tvNo, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvHintTitle = tvHintTitle;
    this.tvNo = tvNo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here, and the optional addView below attaches the root; with
    // true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_agree;
      // The BLTextView is assigned from findViewById through its generic return, so a view of
      // another class under tv_agree throws ClassCastException here rather than breaking out.
      BLTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = rootView.findViewById(id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_no;
      BLTextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout; all
      // four child lookups have passed by this point.
      return new DialogAgreeBinding((FrameLayout) rootView, tvAgree, tvHintTitle, tvNo, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
