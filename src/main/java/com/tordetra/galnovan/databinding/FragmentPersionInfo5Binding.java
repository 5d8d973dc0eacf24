/*
 * Holds typed references to the views of the fragment_persion_info_5 layout, so callers avoid
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind finds
 * the three child views by id, stops at the first one that is absent, and otherwise builds the
 * binding around the ConstraintLayout root. Callers may also call bind directly on a tree they
 * inflated themselves, as long as its root is a ConstraintLayout.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class FragmentPersionInfo5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView blTvButton;

  @NonNull
  public final AppCompatImageView info5Back;

  @NonNull
  public final RecyclerView rvLists;

  /**
   * Private, so bind is the only way to get an instance, and every field is set to a view it has
   * already checked for null.
   */
  private FragmentPersionInfo5Binding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView blTvButton, @NonNull AppCompatImageView info5Back,
      @NonNull RecyclerView rvLists) {
    this.rootView = rootView;
    this.blTvButton = blTvButton;
    this.info5Back = info5Back;
    this.rvLists = rvLists;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersionInfo5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersionInfo5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the next step, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_persion_info_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersionInfo5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bl_tv_button;
      BLTextView blTvButton = rootView.findViewById(id);
      if (blTvButton == null) {
        break missingId;
      }

      id = R.id.info5_back;
      AppCompatImageView info5Back = rootView.findViewById(id);
      if (info5Back == null) {
        break missingId;
      }

      id = R.id.rv_lists;
      RecyclerView rvLists = rootView.findViewById(id);
      if (rvLists == null) {
        break missingId;
      }

      return new FragmentPersionInfo5Binding((ConstraintLayout) rootView, blTvButton, info5Back,
          rvLists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
