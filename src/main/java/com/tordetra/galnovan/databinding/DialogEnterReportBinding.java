/*
 * Binds the dialog_enter_report layout, a LinearLayout root holding a close image and three text
 * views. Each inflate overload inflates the layout and passes the result to bind. bind finds each
 * id under the root and calls the private constructor only if none is null. A missing view
 * therefore stops binding at once with an exception naming the first id not found.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

/**
 * Binding for R.layout.dialog_enter_report.
 */
public final class DialogEnterReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an image view while the other three fields are text views, so each lookup's result is
   * cast to the matching class on assignment.
   */
  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, once image_close, text_content, tv_save and tv_title are all found.
   */
  private DialogEnterReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatTextView textContent,
      @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textContent = textContent;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The inflated root itself, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static DialogEnterReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The manual addView then attaches it only when requested, and a null parent cannot
    // be used for that.
    View root = inflater.inflate(R.layout.dialog_enter_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order, and id is overwritten before each so the failure path knows
      // which one was last tried.
      id = R.id.image_close;
      AppCompatImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_content;
      AppCompatTextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogEnterReportBinding((LinearLayout) rootView, imageClose, textContent, tvSave, tvTitle);
    }
    // Only the break statements lead here; a successful bind returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
