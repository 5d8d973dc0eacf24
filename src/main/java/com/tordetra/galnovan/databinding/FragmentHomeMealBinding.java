/*
 * Gives typed access to the views of the fragment_home_meal layout, whose root is a
 * NestedScrollView holding meal lists and text. Both inflate methods build that tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order, casts it and hands all
 * of them to the private constructor. The first missing view ends a labeled block, and its id is
 * reported by name in a NullPointerException, so a returned binding never has a null field.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.core.LoadingTip;
import com.tordetra.galnovan.view.BLRecyclerView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FragmentHomeMealBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BLFrameLayout blBg;

  @NonNull
  public final BLConstraintLayout blFood;

  @NonNull
  public final LoadingTip empty;

  @NonNull
  public final BLLinearLayout llMealAnalysis;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvMealList;

  @NonNull
  public final BLRecyclerView rvMenuList;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final AppCompatTextView tvRecommendMeal;

  @NonNull
  public final AppCompatTextView tvRecommendMealText;

  @NonNull
  public final AppCompatTextView tvTodayMeal;

  @NonNull
  public final AppCompatTextView tvTodayMealText;

  /**
   * Private, so instances only come from bind once every view has been found; each argument is
   * stored unchanged.
   */
  private FragmentHomeMealBinding(@NonNull NestedScrollView rootView,
      @NonNull BLFrameLayout blBg, @NonNull BLConstraintLayout blFood, @NonNull LoadingTip empty,
      @NonNull BLLinearLayout llMealAnalysis, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvMealList, @NonNull BLRecyclerView rvMenuList,
      @NonNull BLTextView tvNext, @NonNull AppCompatTextView tvRecommendMeal,
      @NonNull AppCompatTextView tvRecommendMealText, @NonNull AppCompatTextView tvTodayMeal,
      @NonNull AppCompatTextView tvTodayMealText) {
    this.rootView = rootView;
    this.blBg = blBg;
    this.blFood = blFood;
    this.empty = empty;
    this.llMealAnalysis = llMealAnalysis;
    this.rvList = rvList;
    this.rvMealList = rvMealList;
    this.rvMenuList = rvMenuList;
    this.tvNext = tvNext;
    this.tvRecommendMeal = tvRecommendMeal;
    this.tvRecommendMealText = tvRecommendMealText;
    this.tvTodayMeal = tvTodayMeal;
    this.tvTodayMealText = tvTodayMealText;
  }

  /**
   * Narrows ViewBinding.getRoot to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMealBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params while
    // attachment happens below; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed; the
      // root is not cast until construction.
      id = R.id.blBg;
      BLFrameLayout blBg = (BLFrameLayout) rootView.findViewById(id);
      if (blBg == null) {
        break missingId;
      }

      id = R.id.blFood;
      BLConstraintLayout blFood = (BLConstraintLayout) rootView.findViewById(id);
      if (blFood == null) {
        break missingId;
      }

      id = R.id.empty;
      LoadingTip empty = (LoadingTip) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.llMealAnalysis;
      BLLinearLayout llMealAnalysis = (BLLinearLayout) rootView.findViewById(id);
      if (llMealAnalysis == null) {
        break missingId;
      }

      // rvList and rvMealList accept any RecyclerView, while rvMenuList below must be a
      // BLRecyclerView.
      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvMealList;
      RecyclerView rvMealList = (RecyclerView) rootView.findViewById(id);
      if (rvMealList == null) {
        break missingId;
      }

      id = R.id.rvMenuList;
      BLRecyclerView rvMenuList = (BLRecyclerView) rootView.findViewById(id);
      if (rvMenuList == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = (BLTextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvRecommendMeal;
      AppCompatTextView tvRecommendMeal = (AppCompatTextView) rootView.findViewById(id);
      if (tvRecommendMeal == null) {
        break missingId;
      }

      id = R.id.tvRecommendMealText;
      AppCompatTextView tvRecommendMealText = (AppCompatTextView) rootView.findViewById(id);
      if (tvRecommendMealText == null) {
        break missingId;
      }

      id = R.id.tvTodayMeal;
      AppCompatTextView tvTodayMeal = (AppCompatTextView) rootView.findViewById(id);
      if (tvTodayMeal == null) {
        break missingId;
      }

      id = R.id.tvTodayMealText;
      AppCompatTextView tvTodayMealText = (AppCompatTextView) rootView.findViewById(id);
      if (tvTodayMealText == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new FragmentHomeMealBinding((NestedScrollView) rootView, blBg, blFood, empty,
          llMealAnalysis, rvList, rvMealList, rvMenuList, tvNext, tvRecommendMeal,
          tvRecommendMealText, tvTodayMeal, tvTodayMealText);
    }
    // getResourceName turns the failed id into a package:id/entry name, naming only the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
