/*
 * Binds the item_flow_view layout: a FrameLayout root containing a single BLTextView title.
 * inflate creates the tree detached, optionally adds it to a parent, and passes it to bind, which
 * requires the title to be found by its ID.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class ItemFlowViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BLTextView tvTitle;

    private ItemFlowViewBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvTitle) {
      this.rootView = rootView;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemFlowViewBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attachment, so the root has no parent LayoutParams.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlowViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done only by the addView below; a null parent with attachToParent true fails
      // there.
      View root = inflater.inflate(R.layout.item_flow_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemFlowViewBinding bind(@NonNull View rootView) {
      int id;
      // With one lookup, a break always means tv_title was not found, and the exception names that
      // ID.
      missingId: {
        id = R.id.tv_title;
        BLTextView tvTitle = (BLTextView) rootView.findViewById(id);
        if (tvTitle == null) {
          break missingId;
        }

        // The root must be a FrameLayout or this cast throws ClassCastException.
        return new ItemFlowViewBinding((FrameLayout) rootView, tvTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
