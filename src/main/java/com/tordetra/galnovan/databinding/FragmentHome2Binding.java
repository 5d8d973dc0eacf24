/*
 * Gives typed access to the views of the fragment_home2 layout, so callers reach each child
 * without repeated lookups. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind looks up each required child by id, casts it to its expected type and hands
 * all of them to the private constructor. Lookups run in a fixed order inside a labeled block, and
 * the first absent view ends the block with its resource name reported in a NullPointerException.
 * So a binding is only returned when every field holds a view, and the final fields are set just
 * once.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.base.view.smarttablayout.SmartTabLayout;
import com.noober.background.view.BLTextView;

public final class FragmentHome2Binding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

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
  public final ViewPager mViewPager;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final AppCompatImageView top;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final BLTextView tvReadMsg;

  @NonNull
  public final AppCompatTextView tvSwitch;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; each argument is
   * stored unchanged.
   */
  private FragmentHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull ImageFilterView ivHeader, @NonNull ImageView ivLocation, @NonNull ImageView ivMedal,
      @NonNull ImageView ivSex, @NonNull ImageView ivSwitch, @NonNull ViewPager mViewPager,
      @NonNull SmartTabLayout tabLayout, @NonNull AppCompatImageView top,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvNick,
      @NonNull BLTextView tvReadMsg, @NonNull AppCompatTextView tvSwitch) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.ivHeader = ivHeader;
    this.ivLocation = ivLocation;
    this.ivMedal = ivMedal;
    this.ivSex = ivSex;
    this.ivSwitch = ivSwitch;
    this.mViewPager = mViewPager;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvLocation = tvLocation;
    this.tvNick = tvNick;
    this.tvReadMsg = tvReadMsg;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to ConstraintLayout, the root bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params without
    // adding the view; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root, not the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing child is reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.guide1;
      // The cast throws ClassCastException when a view with this id exists but has a different
      // type.
      Guideline guide1 = (Guideline) rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = (Guideline) rootView.findViewById(id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageFilterView ivHeader = (ImageFilterView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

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

      id = R.id.mViewPager;
      ViewPager mViewPager = (ViewPager) rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SmartTabLayout tabLayout = (SmartTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      AppCompatImageView top = (AppCompatImageView) rootView.findViewById(id);
      if (top == null) {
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

      // Reached only when every lookup above found a view.
      return new FragmentHome2Binding((ConstraintLayout) rootView, clRoot, guide1, guide2, ivHeader,
          ivLocation, ivMedal, ivSex, ivSwitch, mViewPager, tabLayout, top, tvLocation, tvNick,
          tvReadMsg, tvSwitch);
    }
    // getResourceName turns the numeric id into a package:id/entry name; when ivMedal and tvNick
    // are both absent, only ivMedal is named because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
