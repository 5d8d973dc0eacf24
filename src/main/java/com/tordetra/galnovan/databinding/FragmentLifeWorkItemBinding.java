/*
 * Wraps the fragment_life_work_item layout, a BLLinearLayout root holding an icon and two text
 * views. inflate builds the view tree and passes it to bind, which looks up the three children by
 * ID and either returns a binding or throws naming the first ID not found.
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

public final class FragmentLifeWorkItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final BLTextView tvTitle;

  /**
   * Only bind calls this, after each child has been found.
   */
  private FragmentLifeWorkItemBinding(@NonNull BLLinearLayout rootView,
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
  public static FragmentLifeWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching is done below only when requested, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_life_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeWorkItemBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break leaves id set to that view's ID, which the code after the
    // block turns into an error message.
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

      // The root cast fails with ClassCastException if the view passed in is not a BLLinearLayout.
      return new FragmentLifeWorkItemBinding((BLLinearLayout) rootView, icon, tvTime, tvTitle);
    }
    // The exception names the missing view by its resource name, not by its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
