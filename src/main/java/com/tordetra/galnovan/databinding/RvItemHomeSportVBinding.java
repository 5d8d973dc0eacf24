/*
 * Binds the rv_item_home_sport_v layout: a plain ConstraintLayout root containing a
 * BLConstraintLayout child, two Flow helpers, three image views and four BLTextViews. inflate
 * builds the tree, and bind resolves the ten children in field order. It creates the binding only
 * when all are found and otherwise throws a NullPointerException that names the first absent id.
 * The fields are final and set once by the private constructor.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class RvItemHomeSportVBinding implements ViewBinding {
  /**
   * Unlike the meal item binding, the root here is a plain ConstraintLayout; the BL-styled
   * container is the separate blView child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout blView;

  @NonNull
  public final Flow flSport;

  @NonNull
  public final Flow flTop;

  /**
   * Shares the iv_meal_bg id with the meal item layout but is bound as a BLImageView, so the view
   * class in this layout must match.
   */
  @NonNull
  public final BLImageView ivMealBg;

  @NonNull
  public final AppCompatImageView ivSportIcon;

  @NonNull
  public final AppCompatImageView ivYi;

  @NonNull
  public final BLTextView tvDesc;

  @NonNull
  public final BLTextView tvNumber;

  @NonNull
  public final BLTextView tvSportName;

  @NonNull
  public final BLTextView tvTitle;

  private RvItemHomeSportVBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout blView, @NonNull Flow flSport, @NonNull Flow flTop,
      @NonNull BLImageView ivMealBg, @NonNull AppCompatImageView ivSportIcon,
      @NonNull AppCompatImageView ivYi, @NonNull BLTextView tvDesc, @NonNull BLTextView tvNumber,
      @NonNull BLTextView tvSportName, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.blView = blView;
    this.flSport = flSport;
    this.flTop = flTop;
    this.ivMealBg = ivMealBg;
    this.ivSportIcon = ivSportIcon;
    this.ivYi = ivYi;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
    this.tvSportName = tvSportName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeSportVBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the item is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeSportVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, when given, only shapes layout parameters, and the
    // manual add below needs it non-null.
    View root = inflater.inflate(R.layout.rv_item_home_sport_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeSportVBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bl_view;
      // This is the first lookup; if bl_view is missing, nothing else is checked and the message
      // names bl_view.
      BLConstraintLayout blView = rootView.findViewById(id);
      if (blView == null) {
        break missingId;
      }

      id = R.id.flSport;
      Flow flSport = rootView.findViewById(id);
      if (flSport == null) {
        break missingId;
      }

      id = R.id.flTop;
      // flTop and flSport are separate Flow helpers, each looked up by its own id.
      Flow flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_meal_bg;
      BLImageView ivMealBg = rootView.findViewById(id);
      if (ivMealBg == null) {
        break missingId;
      }

      id = R.id.iv_sport_icon;
      AppCompatImageView ivSportIcon = rootView.findViewById(id);
      if (ivSportIcon == null) {
        break missingId;
      }

      id = R.id.iv_yi;
      AppCompatImageView ivYi = rootView.findViewById(id);
      if (ivYi == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BLTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_number;
      BLTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      BLTextView tvSportName = rootView.findViewById(id);
      if (tvSportName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BLTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten views were found; the root is cast to ConstraintLayout, so a
      // differently typed root throws a ClassCastException.
      return new RvItemHomeSportVBinding((ConstraintLayout) rootView, blView, flSport, flTop, ivMealBg, ivSportIcon, ivYi, tvDesc, tvNumber, tvSportName, tvTitle);
    }
    // Because id is updated before each lookup, a missing tv_number with all earlier views present
    // yields tv_number's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
