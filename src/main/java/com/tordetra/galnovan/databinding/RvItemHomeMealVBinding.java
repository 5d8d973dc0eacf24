/*
 * Binds the rv_item_home_meal_v layout, whose BLConstraintLayout root holds a Flow helper, a
 * FlowLayout, eight image views and three BLTextViews. bind resolves these thirteen children in
 * field order and creates the binding only after every one is found. The first miss ends the
 * labeled block, and its id becomes the exception message. Both inflate overloads end in bind, so
 * a binding from either path has every field set.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.view.FlowLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class RvItemHomeMealVBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * flTop is a ConstraintLayout Flow helper; it is found by id like any other child and must be
   * present in the layout.
   */
  @NonNull
  public final Flow flTop;

  /**
   * FlowLayout here is the app's own layout class, distinct from the Flow helper above.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView ivJi;

  @NonNull
  public final AppCompatImageView ivJian;

  @NonNull
  public final AppCompatImageView ivKh;

  @NonNull
  public final AppCompatImageView ivKl;

  @NonNull
  public final AppCompatImageView ivKm;

  @NonNull
  public final ImageFilterView ivMealBg;

  @NonNull
  public final AppCompatImageView ivMin;

  @NonNull
  public final AppCompatImageView ivShen;

  @NonNull
  public final BLTextView tvEnergy;

  @NonNull
  public final BLTextView tvFoodName;

  @NonNull
  public final BLTextView tvNumber;

  /**
   * Private: the only caller is bind, which passes the thirteen views it found plus the root.
   */
  private RvItemHomeMealVBinding(@NonNull BLConstraintLayout rootView, @NonNull Flow flTop,
      @NonNull FlowLayout flowLayout, @NonNull AppCompatImageView ivJi,
      @NonNull AppCompatImageView ivJian, @NonNull AppCompatImageView ivKh,
      @NonNull AppCompatImageView ivKl, @NonNull AppCompatImageView ivKm,
      @NonNull ImageFilterView ivMealBg, @NonNull AppCompatImageView ivMin,
      @NonNull AppCompatImageView ivShen, @NonNull BLTextView tvEnergy,
      @NonNull BLTextView tvFoodName, @NonNull BLTextView tvNumber) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.flowLayout = flowLayout;
    this.ivJi = ivJi;
    this.ivJian = ivJian;
    this.ivKh = ivKh;
    this.ivKl = ivKl;
    this.ivKm = ivKm;
    this.ivMealBg = ivMealBg;
    this.ivMin = ivMin;
    this.ivShen = ivShen;
    this.tvEnergy = tvEnergy;
    this.tvFoodName = tvFoodName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeMealVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeMealVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching happens in the next
    // step, which requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.rv_item_home_meal_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeMealVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.flTop;
      // findViewById's generic result is cast to the declared type on assignment, so a view with
      // the right id but another class throws a ClassCastException instead of reaching the
      // missing-view path.
      Flow flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_ji;
      AppCompatImageView ivJi = rootView.findViewById(id);
      if (ivJi == null) {
        break missingId;
      }

      id = R.id.iv_jian;
      AppCompatImageView ivJian = rootView.findViewById(id);
      if (ivJian == null) {
        break missingId;
      }

      // This id is spelled iv_Kh with a capital K, unlike its neighbours, and the layout's id must
      // use the same case.
      id = R.id.iv_Kh;
      AppCompatImageView ivKh = rootView.findViewById(id);
      if (ivKh == null) {
        break missingId;
      }

      id = R.id.iv_kl;
      AppCompatImageView ivKl = rootView.findViewById(id);
      if (ivKl == null) {
        break missingId;
      }

      id = R.id.iv_km;
      AppCompatImageView ivKm = rootView.findViewById(id);
      if (ivKm == null) {
        break missingId;
      }

      id = R.id.iv_meal_bg;
      ImageFilterView ivMealBg = rootView.findViewById(id);
      if (ivMealBg == null) {
        break missingId;
      }

      id = R.id.iv_min;
      AppCompatImageView ivMin = rootView.findViewById(id);
      if (ivMin == null) {
        break missingId;
      }

      id = R.id.iv_shen;
      AppCompatImageView ivShen = rootView.findViewById(id);
      if (ivShen == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      BLTextView tvEnergy = rootView.findViewById(id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      BLTextView tvFoodName = rootView.findViewById(id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      BLTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root itself is cast to
      // BLConstraintLayout rather than found by id.
      return new RvItemHomeMealVBinding((BLConstraintLayout) rootView, flTop, flowLayout, ivJi,
          ivJian, ivKh, ivKl, ivKm, ivMealBg, ivMin, ivShen, tvEnergy, tvFoodName, tvNumber);
    }
    // For example, if iv_min is absent but every earlier view exists, id holds R.id.iv_min here
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
