/*
 * Wraps the fragment_home_sports layout, holding its NestedScrollView root and twelve child views
 * as final fields so callers use them without their own lookups. Either inflate overload inflates
 * the layout and hands the root to bind, which finds each child by ID in a fixed order and builds
 * the binding only when all are present. If any lookup returns null, bind stops at that ID and
 * throws with its resource name. The instance keeps no other state.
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

public final class FragmentHomeSportsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to NestedScrollView, so a root of another type
   * fails with ClassCastException before any field is set.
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
  public final BLLinearLayout llSportAnalysis;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BLRecyclerView rvMenuList;

  @NonNull
  public final RecyclerView rvSportList;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final AppCompatTextView tvRecommendSport;

  @NonNull
  public final AppCompatTextView tvRecommendSportText;

  @NonNull
  public final AppCompatTextView tvTodaySport;

  @NonNull
  public final AppCompatTextView tvTodaySportText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentHomeSportsBinding(@NonNull NestedScrollView rootView,
      @NonNull BLFrameLayout blBg, @NonNull BLConstraintLayout blFood,
      @NonNull LoadingTip empty, @NonNull BLLinearLayout llSportAnalysis,
      @NonNull RecyclerView rvList, @NonNull BLRecyclerView rvMenuList,
      @NonNull RecyclerView rvSportList, @NonNull BLTextView tvNext,
      @NonNull AppCompatTextView tvRecommendSport,
      @NonNull AppCompatTextView tvRecommendSportText, @NonNull AppCompatTextView tvTodaySport,
      @NonNull AppCompatTextView tvTodaySportText) {
    this.rootView = rootView;
    this.blBg = blBg;
    this.blFood = blFood;
    this.empty = empty;
    this.llSportAnalysis = llSportAnalysis;
    this.rvList = rvList;
    this.rvMenuList = rvMenuList;
    this.rvSportList = rvSportList;
    this.tvNext = tvNext;
    this.tvRecommendSport = tvRecommendSport;
    this.tvRecommendSportText = tvRecommendSportText;
    this.tvTodaySport = tvTodaySport;
    this.tvTodaySportText = tvTodaySportText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params from the XML root are resolved against it, but
    // attaching is always false here; attaching is done by hand below so the view is added exactly
    // once.
    View root = inflater.inflate(R.layout.fragment_home_sports, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSportsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view not found; later views are not searched.
    missingId: {
      id = R.id.blBg;
      // findViewById searches rootView and its descendants, so an ID matching rootView itself
      // would also be accepted.
      BLFrameLayout blBg = rootView.findViewById(id);
      if (blBg == null) {
        break missingId;
      }

      id = R.id.blFood;
      BLConstraintLayout blFood = rootView.findViewById(id);
      if (blFood == null) {
        break missingId;
      }

      id = R.id.empty;
      LoadingTip empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_sport_analysis;
      BLLinearLayout llSportAnalysis = rootView.findViewById(id);
      if (llSportAnalysis == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_menu_list;
      BLRecyclerView rvMenuList = rootView.findViewById(id);
      if (rvMenuList == null) {
        break missingId;
      }

      id = R.id.rv_sport_list;
      RecyclerView rvSportList = rootView.findViewById(id);
      if (rvSportList == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BLTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_recommend_sport;
      AppCompatTextView tvRecommendSport = rootView.findViewById(id);
      if (tvRecommendSport == null) {
        break missingId;
      }

      id = R.id.tv_recommend_sport_text;
      AppCompatTextView tvRecommendSportText = rootView.findViewById(id);
      if (tvRecommendSportText == null) {
        break missingId;
      }

      id = R.id.tv_today_sport;
      AppCompatTextView tvTodaySport = rootView.findViewById(id);
      if (tvTodaySport == null) {
        break missingId;
      }

      id = R.id.tv_today_sport_text;
      AppCompatTextView tvTodaySportText = rootView.findViewById(id);
      if (tvTodaySportText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FragmentHomeSportsBinding((NestedScrollView) rootView, blBg, blFood, empty,
          llSportAnalysis, rvList, rvMenuList, rvSportList, tvNext, tvRecommendSport,
          tvRecommendSportText, tvTodaySport, tvTodaySportText);
    }
    // For example, if rv_menu_list is absent, id still holds R.id.rv_menu_list and the message
    // ends with its full resource name; getResourceName throws Resources.NotFoundException if the
    // ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
