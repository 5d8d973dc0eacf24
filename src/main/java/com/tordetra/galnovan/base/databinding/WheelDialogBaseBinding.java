/*
 * Builds the view tree of the wheel_dialog_base layout and keeps typed references to its title
 * bar, next button and picker container. inflate creates the tree without attaching it, adds it to
 * the parent only when asked, and then calls bind. bind finds each view by ID and passes the title
 * bar view to WheelDialogTitleBarBinding.bind, so the title bar's own views must exist too. A
 * missing view ends in a NullPointerException that names its resource.
 */
package com.tordetra.galnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.base.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class WheelDialogBaseBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final WheelDialogTitleBarBinding titleBar;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final LinearLayout wheelIdPickerContainer;

  private WheelDialogBaseBinding(@NonNull BLLinearLayout rootView,
      @NonNull WheelDialogTitleBarBinding titleBar, @NonNull BLTextView tvNext,
      @NonNull LinearLayout wheelIdPickerContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
    this.wheelIdPickerContainer = wheelIdPickerContainer;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView returns the layout's own root rather than the
    // parent; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.wheel_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelDialogBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID of the first view that was
    // not found.
    missingId: {
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This call throws by itself if ivClose or tvTitle is missing, before tv_next is ever
      // checked.
      WheelDialogTitleBarBinding binding_titleBar = WheelDialogTitleBarBinding.bind(titleBar);

      id = R.id.tv_next;
      BLTextView tvNext = (BLTextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.wheel_id_picker_container;
      LinearLayout wheelIdPickerContainer = (LinearLayout) rootView.findViewById(id);
      if (wheelIdPickerContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLLinearLayout; any other root type throws
      // ClassCastException.
      return new WheelDialogBaseBinding((BLLinearLayout) rootView, binding_titleBar, tvNext,
          wheelIdPickerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
