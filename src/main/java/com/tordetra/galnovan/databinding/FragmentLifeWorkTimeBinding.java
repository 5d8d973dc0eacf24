/*
 * Wraps the fragment_life_work_time layout, a NestedScrollView root with six child views kept in
 * public final fields. Both inflate overloads inflate the layout, optionally add it to a parent,
 * and call bind. bind checks the children in declaration order and builds the binding only if all
 * six are found; otherwise it throws with the resource name of the first ID that yielded nothing.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class FragmentLifeWorkTimeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind requires the given root to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout bgLifeWork;

  @NonNull
  public final AppCompatImageView iconLifeWork;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvLifeWorkTips;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final BLTextView tvSetting;

  private FragmentLifeWorkTimeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bgLifeWork, @NonNull AppCompatImageView iconLifeWork,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvLifeWorkTips,
      @NonNull BLTextView tvSave, @NonNull BLTextView tvSetting) {
    this.rootView = rootView;
    this.bgLifeWork = bgLifeWork;
    this.iconLifeWork = iconLifeWork;
    this.rvList = rvList;
    this.tvLifeWorkTips = tvLifeWorkTips;
    this.tvSave = tvSave;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a null parent only fails when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_life_work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeWorkTimeBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks here with id still holding that step's ID; views after it
    // are not looked up.
    missingId: {
      id = R.id.bg_life_work;
      ConstraintLayout bgLifeWork = rootView.findViewById(id);
      if (bgLifeWork == null) {
        break missingId;
      }

      id = R.id.icon_life_work;
      AppCompatImageView iconLifeWork = rootView.findViewById(id);
      if (iconLifeWork == null) {
        break missingId;
      }

      // The search covers only this root's subtree, so the same rv_list ID used by other layouts
      // does not clash.
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_life_work_tips;
      AppCompatTextView tvLifeWorkTips = rootView.findViewById(id);
      if (tvLifeWorkTips == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      BLTextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // Every child is non-null at this point; the cast throws ClassCastException for a root of
      // another type.
      return new FragmentLifeWorkTimeBinding((NestedScrollView) rootView, bgLifeWork, iconLifeWork,
          rvList, tvLifeWorkTips, tvSave, tvSetting);
    }
    // Turns the ID left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
