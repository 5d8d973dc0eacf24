/*
 * Binds the views of the dialog_main layout, whose root is a RelativeLayout, to typed final
 * fields. Both inflate overloads funnel into bind, which looks up eight descendants by ID in a
 * fixed order. rlParent is not looked up; it is the root view itself. An instance exists only once
 * every lookup succeeds, and a missing view makes bind throw a NullPointerException that carries
 * the resource name.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class DialogMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout customView;

  @NonNull
  public final Button dialogBtnLeft;

  @NonNull
  public final Button dialogBtnRight;

  @NonNull
  public final LinearLayout dialogLlBottom;

  @NonNull
  public final TextView dialogTvContent;

  @NonNull
  public final TextView dialogTvTitle;

  /**
   * Declared as a plain View, so the element with this ID may be of any view class.
   */
  @NonNull
  public final View dialogVLine;

  /**
   * Refers to the root itself rather than to a child, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final View viewContentDivider;

  private DialogMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout customView,
      @NonNull Button dialogBtnLeft, @NonNull Button dialogBtnRight,
      @NonNull LinearLayout dialogLlBottom, @NonNull TextView dialogTvContent,
      @NonNull TextView dialogTvTitle, @NonNull View dialogVLine, @NonNull RelativeLayout rlParent,
      @NonNull View viewContentDivider) {
    this.rootView = rootView;
    this.customView = customView;
    this.dialogBtnLeft = dialogBtnLeft;
    this.dialogBtnRight = dialogBtnRight;
    this.dialogLlBottom = dialogLlBottom;
    this.dialogTvContent = dialogTvContent;
    this.dialogTvTitle = dialogTvTitle;
    this.dialogVLine = dialogVLine;
    this.rlParent = rlParent;
    this.viewContentDivider = viewContentDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true, the root is added to parent
    // afterwards, and the returned binding still wraps the layout root.
    View root = inflater.inflate(R.layout.dialog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.custom_view;
      FrameLayout customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.dialog_btn_left;
      Button dialogBtnLeft = rootView.findViewById(id);
      if (dialogBtnLeft == null) {
        break missingId;
      }

      id = R.id.dialog_btn_right;
      Button dialogBtnRight = rootView.findViewById(id);
      if (dialogBtnRight == null) {
        break missingId;
      }

      id = R.id.dialog_ll_bottom;
      LinearLayout dialogLlBottom = rootView.findViewById(id);
      if (dialogLlBottom == null) {
        break missingId;
      }

      id = R.id.dialog_tv_content;
      TextView dialogTvContent = rootView.findViewById(id);
      if (dialogTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = rootView.findViewById(id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_v_line;
      View dialogVLine = rootView.findViewById(id);
      if (dialogVLine == null) {
        break missingId;
      }

      // Taken by casting the root instead of by findViewById, so it needs no null check. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.view_content_divider;
      View viewContentDivider = rootView.findViewById(id);
      if (viewContentDivider == null) {
        break missingId;
      }

      // The root is cast again here for the private field, so rootView and rlParent end up holding
      // the same reference.
      return new DialogMainBinding((RelativeLayout) rootView, customView, dialogBtnLeft,
          dialogBtnRight, dialogLlBottom, dialogTvContent, dialogTvTitle, dialogVLine, rlParent,
          viewContentDivider);
    }
    // id names whichever lookup broke out of the block. For example, if custom_view through
    // dialog_v_line all resolve but view_content_divider does not, the exception reports
    // view_content_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
