/*
 * Gives typed references to the views of the fragment_persion_info_2 layout, which is the largest
 * of these bindings with twenty-four required views. The flow matches the other pages: an inflate
 * overload inflates the layout and calls bind, or a caller passes an existing root to bind. bind
 * tries each id in turn and returns an instance only when every view is found, otherwise it throws
 * with the first missing id. Ids such as iv_personal_step_1 and tv_next share their names with the
 * other bindings, and each id name maps to a single R.id value, so these lookups use the same
 * integers as the other pages.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.view.ruler.HRulerView;
import com.tordetra.galnovan.view.ruler.VRulerView;
import com.tordetra.galnovan.view.stripeprogressbar.StripeProgressBar;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Every public field is final and guaranteed non-null after construction, so callers can use any
 * of them without null checks. The views still belong to the root's hierarchy, so a binding is
 * only as current as that root.
 */
public final class FragmentPersionInfo2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BLLinearLayout blRoot;

  /**
   * Despite its fl prefix, this field is typed as LinearLayoutCompat, not a FrameLayout. Code that
   * expects frame-layout behaviour from it would be wrong.
   */
  @NonNull
  public final LinearLayoutCompat flRoot;

  /**
   * This and flSexMan are plain FrameLayout, while frSex below is a BLFrameLayout. The type has to
   * match the layout's declared view class, or the assignment in bind fails.
   */
  @NonNull
  public final FrameLayout flSexGirl;

  @NonNull
  public final FrameLayout flSexMan;

  @NonNull
  public final BLFrameLayout frSex;

  @NonNull
  public final AppCompatImageView iconPersonalArrowRight;

  @NonNull
  public final AppCompatImageView ivPersonalDwarfs;

  @NonNull
  public final AppCompatImageView ivPersonalStep1;

  @NonNull
  public final AppCompatImageView ivPersonalStep2;

  @NonNull
  public final AppCompatImageView ivPersonalStep3;

  /**
   * Typed as StripeProgressBar, the same class as the progress field in the other two bindings, so
   * it offers that class's methods rather than an image view's.
   */
  @NonNull
  public final StripeProgressBar ivProgressImage;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivSexGirl;

  @NonNull
  public final AppCompatImageView ivSexMan;

  /**
   * Typed as ConstraintLayout even though its prefix matches the BLLinearLayout fields.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final BLLinearLayout llSex;

  /**
   * rulerH and rulerV are separate classes, HRulerView and VRulerView, so each is held with its
   * own type and not a shared base.
   */
  @NonNull
  public final HRulerView rulerH;

  @NonNull
  public final VRulerView rulerV;

  /**
   * tvHeightValue and tvWeightValue are plain AppCompatTextView, while the tv fields for the next
   * button and the two sex options are BLTextView.
   */
  @NonNull
  public final AppCompatTextView tvHeightValue;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final BLTextView tvSexGirl;

  @NonNull
  public final BLTextView tvSexMan;

  @NonNull
  public final AppCompatTextView tvTopText;

  @NonNull
  public final AppCompatTextView tvWeightValue;

  /**
   * The constructor is private and takes views in the same order as the lookups in bind. Adding a
   * view means changing the field list, the constructor parameters and the final call in bind
   * together.
   */
  private FragmentPersionInfo2Binding(@NonNull NestedScrollView rootView,
      @NonNull BLLinearLayout blRoot, @NonNull LinearLayoutCompat flRoot,
      @NonNull FrameLayout flSexGirl, @NonNull FrameLayout flSexMan, @NonNull BLFrameLayout frSex,
      @NonNull AppCompatImageView iconPersonalArrowRight,
      @NonNull AppCompatImageView ivPersonalDwarfs, @NonNull AppCompatImageView ivPersonalStep1,
      @NonNull AppCompatImageView ivPersonalStep2, @NonNull AppCompatImageView ivPersonalStep3,
      @NonNull StripeProgressBar ivProgressImage, @NonNull AppCompatImageView ivSex,
      @NonNull AppCompatImageView ivSexGirl, @NonNull AppCompatImageView ivSexMan,
      @NonNull ConstraintLayout llInfo, @NonNull BLLinearLayout llSex, @NonNull HRulerView rulerH,
      @NonNull VRulerView rulerV, @NonNull AppCompatTextView tvHeightValue,
      @NonNull BLTextView tvNext, @NonNull BLTextView tvSexGirl, @NonNull BLTextView tvSexMan,
      @NonNull AppCompatTextView tvTopText, @NonNull AppCompatTextView tvWeightValue) {
    this.rootView = rootView;
    this.blRoot = blRoot;
    this.flRoot = flRoot;
    this.flSexGirl = flSexGirl;
    this.flSexMan = flSexMan;
    this.frSex = frSex;
    this.iconPersonalArrowRight = iconPersonalArrowRight;
    this.ivPersonalDwarfs = ivPersonalDwarfs;
    this.ivPersonalStep1 = ivPersonalStep1;
    this.ivPersonalStep2 = ivPersonalStep2;
    this.ivPersonalStep3 = ivPersonalStep3;
    this.ivProgressImage = ivProgressImage;
    this.ivSex = ivSex;
    this.ivSexGirl = ivSexGirl;
    this.ivSexMan = ivSexMan;
    this.llInfo = llInfo;
    this.llSex = llSex;
    this.rulerH = rulerH;
    this.rulerV = rulerV;
    this.tvHeightValue = tvHeightValue;
    this.tvNext = tvNext;
    this.tvSexGirl = tvSexGirl;
    this.tvSexMan = tvSexMan;
    this.tvTopText = tvTopText;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView, which narrows ViewBinding's View return type so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentPersionInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersionInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only lets LayoutInflater derive the root's
    // layout parameters. Adding the root is done separately below.
    View root = inflater.inflate(R.layout.fragment_persion_info_2, parent, false);
    // Requesting attachment with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs as part of inflation, a layout missing any of the twenty-four ids fails
    // immediately.
    return bind(root);
  }

  @NonNull
  public static FragmentPersionInfo2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is left only through break, because it ends in a return. Each null lookup
    // therefore skips construction and goes straight to building the error.
    missingId: {
      id = R.id.bl_root;
      // findViewById is generic, so if a view with this id has an incompatible type,
      // ClassCastException is thrown at the assignment rather than null being returned.
      BLLinearLayout blRoot = rootView.findViewById(id);
      if (blRoot == null) {
        break missingId;
      }

      id = R.id.fl_root;
      LinearLayoutCompat flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.fl_sex_girl;
      FrameLayout flSexGirl = rootView.findViewById(id);
      if (flSexGirl == null) {
        break missingId;
      }

      id = R.id.fl_sex_man;
      FrameLayout flSexMan = rootView.findViewById(id);
      if (flSexMan == null) {
        break missingId;
      }

      id = R.id.fr_sex;
      BLFrameLayout frSex = rootView.findViewById(id);
      if (frSex == null) {
        break missingId;
      }

      id = R.id.icon_personal_arrow_right;
      AppCompatImageView iconPersonalArrowRight = rootView.findViewById(id);
      if (iconPersonalArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_personal_dwarfs;
      AppCompatImageView ivPersonalDwarfs = rootView.findViewById(id);
      if (ivPersonalDwarfs == null) {
        break missingId;
      }

      id = R.id.iv_personal_step_1;
      AppCompatImageView ivPersonalStep1 = rootView.findViewById(id);
      if (ivPersonalStep1 == null) {
        break missingId;
      }

      id = R.id.iv_personal_step_2;
      AppCompatImageView ivPersonalStep2 = rootView.findViewById(id);
      if (ivPersonalStep2 == null) {
        break missingId;
      }

      id = R.id.iv_personal_step_3;
      AppCompatImageView ivPersonalStep3 = rootView.findViewById(id);
      if (ivPersonalStep3 == null) {
        break missingId;
      }

      id = R.id.iv_progress_image;
      StripeProgressBar ivProgressImage = rootView.findViewById(id);
      if (ivProgressImage == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_sex_girl;
      AppCompatImageView ivSexGirl = rootView.findViewById(id);
      if (ivSexGirl == null) {
        break missingId;
      }

      id = R.id.iv_sex_man;
      AppCompatImageView ivSexMan = rootView.findViewById(id);
      if (ivSexMan == null) {
        break missingId;
      }

      id = R.id.ll_info;
      ConstraintLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      BLLinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ruler_h;
      HRulerView rulerH = rootView.findViewById(id);
      if (rulerH == null) {
        break missingId;
      }

      id = R.id.ruler_v;
      VRulerView rulerV = rootView.findViewById(id);
      if (rulerV == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      AppCompatTextView tvHeightValue = rootView.findViewById(id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sex_girl;
      BLTextView tvSexGirl = rootView.findViewById(id);
      if (tvSexGirl == null) {
        break missingId;
      }

      id = R.id.tv_sex_man;
      BLTextView tvSexMan = rootView.findViewById(id);
      if (tvSexMan == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      AppCompatTextView tvTopText = rootView.findViewById(id);
      if (tvTopText == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      AppCompatTextView tvWeightValue = rootView.findViewById(id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The cast requires the root itself to be a NestedScrollView. Another root type throws
      // ClassCastException here even after every lookup has succeeded.
      return new FragmentPersionInfo2Binding((NestedScrollView) rootView, blRoot, flRoot,
          flSexGirl, flSexMan, frSex, iconPersonalArrowRight, ivPersonalDwarfs, ivPersonalStep1,
          ivPersonalStep2, ivPersonalStep3, ivProgressImage, ivSex, ivSexGirl, ivSexMan, llInfo,
          llSex, rulerH, rulerV, tvHeightValue, tvNext, tvSexGirl, tvSexMan, tvTopText,
          tvWeightValue);
    }
    // getResourceName gives the full name, for example "com.tordetra.galnovan:id/tv_weight_value",
    // so the exception names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups stop at the first failure. For example, if ruler_h and tv_next are both missing,
    // the message names only ruler_h because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
