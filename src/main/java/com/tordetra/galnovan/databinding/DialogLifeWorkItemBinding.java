/*
 * Binds the dialog_life_work_item layout, a BLLinearLayout root holding an icon image, a time text
 * and a title text. Both inflate overloads hand the inflated root to bind, which looks up the
 * three children by ID and either creates the binding or throws naming the first ID missing.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogLifeWorkItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to BLLinearLayout, so the layout root must be that type.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Declared as BLTextView, so the view with ID tv_title in this layout must be a BLTextView;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvTitle;

  /**
   * Private, so instances exist only after bind has checked all three children for null.
   */
  private DialogLifeWorkItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView tvTime,
      @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLifeWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLifeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then adds it to parent if
    // requested; the attaching path requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_life_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLifeWorkItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run icon, tv_time, then tv_title, and the first null ends the block with id still
    // set to that ID; for example, a missing tv_time is reported even if tv_title is also absent.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BLTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new DialogLifeWorkItemBinding((BLLinearLayout) rootView, icon, tvTime, tvTitle);
    }
    // Resolves the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
