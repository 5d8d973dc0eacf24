/*
 * Binds the message layout, a LinearLayout root holding one ImageView and one TextView, to typed
 * fields. inflate builds the tree and passes its root to bind, which finds both children by id or
 * throws a NullPointerException naming the first one absent.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class MessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageInfo;

  private MessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView messageIcon,
      @NonNull TextView messageInfo) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.messageInfo = messageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the inflated root is returned rather than parent; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.message_icon;
      // If both message_icon and message_info are absent, the exception names message_icon,
      // because it is checked first.
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_info;
      TextView messageInfo = rootView.findViewById(id);
      if (messageInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MessageBinding((LinearLayout) rootView, messageIcon, messageInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
