/*
 * Binds the dialog_health_auth layout, whose RelativeLayout root holds a text view and a progress
 * bar. The inflate overloads inflate the layout and pass its root to bind, which finds both
 * children by ID and throws with the resource name of the first one absent.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class DialogHealthAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to RelativeLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvAuthor;

  /**
   * Progress bar bound from R.id.waitting; the field keeps the ID's spelling.
   */
  @NonNull
  public final ProgressBar waitting;

  private DialogHealthAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvAuthor, @NonNull ProgressBar waitting) {
    this.rootView = rootView;
    this.tvAuthor = tvAuthor;
    this.waitting = waitting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root, which bind requires; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_health_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthAuthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // tv_author is checked before waitting, so if both are absent the message names tv_author.
    missingId: {
      id = R.id.tv_author;
      AppCompatTextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.waitting;
      ProgressBar waitting = rootView.findViewById(id);
      if (waitting == null) {
        break missingId;
      }

      return new DialogHealthAuthBinding((RelativeLayout) rootView, tvAuthor, waitting);
    }
    // Resolves the name of the ID that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
