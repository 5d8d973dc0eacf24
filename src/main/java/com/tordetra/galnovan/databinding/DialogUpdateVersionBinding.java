/*
 * Wraps the dialog_update_version layout and exposes its four text views, used as two buttons, a
 * content area and a version line, through final public fields. inflate builds the view tree and
 * passes its root to bind. bind resolves each id under that root in turn. The binding is
 * constructed only when all four views exist, so every field is non-null for the binding's whole
 * life.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

/**
 * Binding for R.layout.dialog_update_version.
 */
public final class DialogUpdateVersionBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCancelBtn;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final AppCompatTextView dialogRightBtn;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private, so bind is the only path that creates a binding, and it does so only after every
   * lookup has returned a view.
   */
  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dialogCancelBtn,
      @NonNull AppCompatTextView dialogContent,
      @NonNull AppCompatTextView dialogRightBtn,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogContent = dialogContent;
    this.dialogRightBtn = dialogRightBtn;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with a null parent gives the root no container layout parameters; a non-null parent
    // supplies them whether or not the root is attached.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Order of checks: dialog_cancel_btn, dialog_content, dialog_right_btn, tv_version; if only
      // tv_version is absent, the first three lookups succeed and the message names tv_version.
      id = R.id.dialog_cancel_btn;
      AppCompatTextView dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      AppCompatTextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_right_btn;
      AppCompatTextView dialogRightBtn = rootView.findViewById(id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout, or the cast
      // throws.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, dialogCancelBtn, dialogContent, dialogRightBtn, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
