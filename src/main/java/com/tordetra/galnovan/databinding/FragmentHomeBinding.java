/*
 * Gives typed access to the views of the fragment_home layout, which includes a banner, a
 * ViewPager2 and diet and exercise panels. Both inflate methods build the tree from that layout
 * and pass its root to bind. bind finds each required child by id in a fixed order, casts it to
 * the declared type and passes the full set to the private constructor. A missing view breaks out
 * of the labeled block, and its id is turned into a readable name for a NullPointerException. So
 * no binding with a null field is returned, and the public fields are final and assigned once.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.core.LoadingTip;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LoadingTip empty;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final AppCompatImageView ivDiet;

  @NonNull
  public final AppCompatImageView ivExerciseDiet;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final BLConstraintLayout rlDietHealthData;

  @NonNull
  public final BLImageView rlDietHealthDataShodow;

  @NonNull
  public final BLConstraintLayout rlExerciseHealthData;

  @NonNull
  public final BLImageView rlExerciseHealthDataShodow;

  @NonNull
  public final AppCompatImageView top;

  @NonNull
  public final TextView tvDietaryIntake;

  @NonNull
  public final TextView tvEnergyLeftDesc;

  @NonNull
  public final AppCompatTextView tvEnergyRightDay;

  @NonNull
  public final TextView tvExerciseDesc;

  @NonNull
  public final TextView tvExerciseDietaryIntake;

  @NonNull
  public final AppCompatTextView tvExerciseEnergyRightDay;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final BLTextView tvReadMsg;

  @NonNull
  public final AppCompatTextView tvSwitch;

  @NonNull
  public final ViewPager2 viewPaper;

  @NonNull
  public final AppCompatImageView warnIcon;

  /**
   * Private, so callers must go through bind, which only calls this after every view was found;
   * arguments are stored in the same order they are declared.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LoadingTip empty, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull AppCompatImageView ivDiet, @NonNull AppCompatImageView ivExerciseDiet,
      @NonNull ImageFilterView ivHeader, @NonNull ImageView ivLocation, @NonNull ImageView ivMedal,
      @NonNull ImageView ivSex, @NonNull ImageView ivSwitch,
      @NonNull BLConstraintLayout rlDietHealthData, @NonNull BLImageView rlDietHealthDataShodow,
      @NonNull BLConstraintLayout rlExerciseHealthData,
      @NonNull BLImageView rlExerciseHealthDataShodow, @NonNull AppCompatImageView top,
      @NonNull TextView tvDietaryIntake, @NonNull TextView tvEnergyLeftDesc,
      @NonNull AppCompatTextView tvEnergyRightDay, @NonNull TextView tvExerciseDesc,
      @NonNull TextView tvExerciseDietaryIntake,
      @NonNull AppCompatTextView tvExerciseEnergyRightDay, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvNick, @NonNull BLTextView tvReadMsg,
      @NonNull AppCompatTextView tvSwitch, @NonNull ViewPager2 viewPaper,
      @NonNull AppCompatImageView warnIcon) {
    this.rootView = rootView;
    this.banner = banner;
    this.empty = empty;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.ivDiet = ivDiet;
    this.ivExerciseDiet = ivExerciseDiet;
    this.ivHeader = ivHeader;
    this.ivLocation = ivLocation;
    this.ivMedal = ivMedal;
    this.ivSex = ivSex;
    this.ivSwitch = ivSwitch;
    this.rlDietHealthData = rlDietHealthData;
    this.rlDietHealthDataShodow = rlDietHealthDataShodow;
    this.rlExerciseHealthData = rlExerciseHealthData;
    this.rlExerciseHealthDataShodow = rlExerciseHealthDataShodow;
    this.top = top;
    this.tvDietaryIntake = tvDietaryIntake;
    this.tvEnergyLeftDesc = tvEnergyLeftDesc;
    this.tvEnergyRightDay = tvEnergyRightDay;
    this.tvExerciseDesc = tvExerciseDesc;
    this.tvExerciseDietaryIntake = tvExerciseDietaryIntake;
    this.tvExerciseEnergyRightDay = tvExerciseEnergyRightDay;
    this.tvLocation = tvLocation;
    this.tvNick = tvNick;
    this.tvReadMsg = tvReadMsg;
    this.tvSwitch = tvSwitch;
    this.viewPaper = viewPaper;
    this.warnIcon = warnIcon;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, returning the root bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without layout params from a container and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the view is
    // added separately below; attachToParent true with a null parent throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root, not the parent, becomes the binding's root.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No cast of the root happens before the lookups, so a missing child is reported even when
      // the root is not a ConstraintLayout; that cast only runs at construction.
      id = R.id.banner;
      // id is assigned before each lookup so that a break leaves it holding the failed id; the
      // cast throws ClassCastException if a view with this id has another type.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants depth-first, so if the layout repeats
      // an id, the first match in that search is bound.
      id = R.id.empty;
      LoadingTip empty = (LoadingTip) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = (Guideline) rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = (Guideline) rootView.findViewById(id);
      if (guide2 == null) {
        break missingId;
      }

      // ivDiet and ivExerciseDiet must be AppCompatImageView or a subclass; a plain ImageView with
      // this id fails the cast.
      id = R.id.ivDiet;
      AppCompatImageView ivDiet = (AppCompatImageView) rootView.findViewById(id);
      if (ivDiet == null) {
        break missingId;
      }

      id = R.id.ivExerciseDiet;
      AppCompatImageView ivExerciseDiet = (AppCompatImageView) rootView.findViewById(id);
      if (ivExerciseDiet == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageFilterView ivHeader = (ImageFilterView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      // The resource id iv_location maps to the field ivLocation; the layout mixes snake_case and
      // camelCase ids.
      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = (ImageView) rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = (ImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The diet and exercise panels are each looked up as a BLConstraintLayout paired with a
      // BLImageView.
      id = R.id.rlDietHealthData;
      BLConstraintLayout rlDietHealthData = (BLConstraintLayout) rootView.findViewById(id);
      if (rlDietHealthData == null) {
        break missingId;
      }

      id = R.id.rlDietHealthDataShodow;
      BLImageView rlDietHealthDataShodow = (BLImageView) rootView.findViewById(id);
      if (rlDietHealthDataShodow == null) {
        break missingId;
      }

      id = R.id.rlExerciseHealthData;
      BLConstraintLayout rlExerciseHealthData = (BLConstraintLayout) rootView.findViewById(id);
      if (rlExerciseHealthData == null) {
        break missingId;
      }

      id = R.id.rlExerciseHealthDataShodow;
      BLImageView rlExerciseHealthDataShodow = (BLImageView) rootView.findViewById(id);
      if (rlExerciseHealthDataShodow == null) {
        break missingId;
      }

      id = R.id.top;
      AppCompatImageView top = (AppCompatImageView) rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvDietaryIntake;
      TextView tvDietaryIntake = (TextView) rootView.findViewById(id);
      if (tvDietaryIntake == null) {
        break missingId;
      }

      // The id tv_energy_left_desc maps to the field tvEnergyLeftDesc.
      id = R.id.tv_energy_left_desc;
      TextView tvEnergyLeftDesc = (TextView) rootView.findViewById(id);
      if (tvEnergyLeftDesc == null) {
        break missingId;
      }

      id = R.id.tv_energy_right_day;
      AppCompatTextView tvEnergyRightDay = (AppCompatTextView) rootView.findViewById(id);
      if (tvEnergyRightDay == null) {
        break missingId;
      }

      id = R.id.tvExerciseDesc;
      TextView tvExerciseDesc = (TextView) rootView.findViewById(id);
      if (tvExerciseDesc == null) {
        break missingId;
      }

      id = R.id.tvExerciseDietaryIntake;
      TextView tvExerciseDietaryIntake = (TextView) rootView.findViewById(id);
      if (tvExerciseDietaryIntake == null) {
        break missingId;
      }

      id = R.id.tvExerciseEnergyRightDay;
      AppCompatTextView tvExerciseEnergyRightDay = (AppCompatTextView) rootView.findViewById(id);
      if (tvExerciseEnergyRightDay == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = (AppCompatTextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNick;
      AppCompatTextView tvNick = (AppCompatTextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // tv_read_msg must resolve to a BLTextView, not just any TextView.
      id = R.id.tv_read_msg;
      BLTextView tvReadMsg = (BLTextView) rootView.findViewById(id);
      if (tvReadMsg == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      AppCompatTextView tvSwitch = (AppCompatTextView) rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // viewPaper must be a ViewPager2; a view from the older ViewPager class with this id fails
      // the cast.
      id = R.id.viewPaper;
      ViewPager2 viewPaper = (ViewPager2) rootView.findViewById(id);
      if (viewPaper == null) {
        break missingId;
      }

      // This is the last lookup, so warn_icon is reported only when every earlier view is present.
      id = R.id.warn_icon;
      AppCompatImageView warnIcon = (AppCompatImageView) rootView.findViewById(id);
      if (warnIcon == null) {
        break missingId;
      }

      // Several parameters share a type, such as TextView and AppCompatImageView, so swapping two
      // arguments here still compiles but binds the wrong views; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, empty, guide1, guide2,
          ivDiet, ivExerciseDiet, ivHeader, ivLocation, ivMedal, ivSex, ivSwitch, rlDietHealthData,
          rlDietHealthDataShodow, rlExerciseHealthData, rlExerciseHealthDataShodow, top,
          tvDietaryIntake, tvEnergyLeftDesc, tvEnergyRightDay, tvExerciseDesc,
          tvExerciseDietaryIntake, tvExerciseEnergyRightDay, tvLocation, tvNick, tvReadMsg,
          tvSwitch, viewPaper, warnIcon);
    }
    // getResourceName gives a package:id/entry name; for example, with both ivDiet and warn_icon
    // absent, only ivDiet is named, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
