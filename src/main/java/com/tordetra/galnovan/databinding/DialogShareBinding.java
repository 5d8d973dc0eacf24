/*
 * Binds the five text views of the dialog_share layout, which has a LinearLayout root, to typed
 * final fields. inflate creates the layout and calls bind. bind checks each ID in turn and throws
 * a NullPointerException with the resource name of the first view it cannot find. An instance is
 * created only after all five views have been found.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPYQ;

  /**
   * Its ID is R.id.tvSave, written in camel case unlike its neighbours. Renaming the ID in the
   * layout means changing the lookup in bind as well.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeixin;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPYQ, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull TextView tvWeixin) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPYQ = tvPYQ;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvWeixin = tvWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false. addView is then called only when attachToParent is true,
    // and the returned binding wraps the layout root either way.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_p_y_q;
      TextView tvPYQ = rootView.findViewById(id);
      if (tvPYQ == null) {
        break missingId;
      }

      // This lookup uses the camel-case ID tvSave, not a snake_case name.
      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; getRoot returns it with that type.
      return new DialogShareBinding((LinearLayout) rootView, tvCancel, tvPYQ, tvSave, tvTitle,
          tvWeixin);
    }
    // If, for example, tv_weixin is the only missing view, id was last set to R.id.tv_weixin and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
