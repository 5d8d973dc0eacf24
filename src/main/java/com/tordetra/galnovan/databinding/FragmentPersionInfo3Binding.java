/*
 * Gives typed references to the fifteen required views of the fragment_persion_info_3 layout. Its
 * inflate overloads inflate that layout and hand the root to bind, which can also be called
 * directly on a root that already exists. bind looks up every id in a fixed order and creates the
 * object only if all views are present, otherwise it throws with the first missing id. The two
 * RecyclerView fields are only stored here, and this class sets neither an adapter nor a layout
 * manager on them.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.view.stripeprogressbar.StripeProgressBar;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * All fields are final and non-null after construction, so each binding stays tied to the single
 * root passed to bind.
 */
public final class FragmentPersionInfo3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivPersonalArrow;

  @NonNull
  public final AppCompatImageView ivPersonalDwarfs;

  @NonNull
  public final AppCompatImageView ivPersonalStep1;

  @NonNull
  public final AppCompatImageView ivPersonalStep2;

  @NonNull
  public final AppCompatImageView ivPersonalStep3;

  /**
   * Typed as StripeProgressBar rather than an image view, matching the progress field in the other
   * bindings.
   */
  @NonNull
  public final StripeProgressBar ivProgressImage;

  @NonNull
  public final BLLinearLayout llDailyActivities;

  @NonNull
  public final BLLinearLayout llLifeWork;

  /**
   * The class holds this RecyclerView, and rvList below, without configuring it. Adapter and
   * layout manager setup belongs to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvDailyList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvDaily;

  @NonNull
  public final AppCompatTextView tvDailyTips;

  @NonNull
  public final AppCompatTextView tvLifeWorkTime;

  @NonNull
  public final AppCompatTextView tvLifeWorkTips;

  /**
   * Typed as BLTextView, while the other text fields in this class are AppCompatTextView.
   */
  @NonNull
  public final BLTextView tvNext;

  /**
   * The constructor is private, so every instance comes from bind after all fifteen lookups have
   * succeeded. The parameter order must match the final call in bind.
   */
  private FragmentPersionInfo3Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivPersonalArrow, @NonNull AppCompatImageView ivPersonalDwarfs,
      @NonNull AppCompatImageView ivPersonalStep1, @NonNull AppCompatImageView ivPersonalStep2,
      @NonNull AppCompatImageView ivPersonalStep3, @NonNull StripeProgressBar ivProgressImage,
      @NonNull BLLinearLayout llDailyActivities, @NonNull BLLinearLayout llLifeWork,
      @NonNull RecyclerView rvDailyList, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvDaily, @NonNull AppCompatTextView tvDailyTips,
      @NonNull AppCompatTextView tvLifeWorkTime, @NonNull AppCompatTextView tvLifeWorkTips,
      @NonNull BLTextView tvNext) {
    this.rootView = rootView;
    this.ivPersonalArrow = ivPersonalArrow;
    this.ivPersonalDwarfs = ivPersonalDwarfs;
    this.ivPersonalStep1 = ivPersonalStep1;
    this.ivPersonalStep2 = ivPersonalStep2;
    this.ivPersonalStep3 = ivPersonalStep3;
    this.ivProgressImage = ivProgressImage;
    this.llDailyActivities = llDailyActivities;
    this.llLifeWork = llLifeWork;
    this.rvDailyList = rvDailyList;
    this.rvList = rvList;
    this.tvDaily = tvDaily;
    this.tvDailyTips = tvDailyTips;
    this.tvLifeWorkTime = tvLifeWorkTime;
    this.tvLifeWorkTips = tvLifeWorkTips;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView, which narrows ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static FragmentPersionInfo3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersionInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call. The parent only lets LayoutInflater build layout
    // parameters for the root, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.fragment_persion_info_3, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersionInfo3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block ends in a return, so it can only be left through break. Each break skips
    // construction and goes to the code that resolves the failing id.
    missingId: {
      id = R.id.iv_personal_arrow;
      // findViewById is generic, so a view with this id but an unrelated type throws
      // ClassCastException at this assignment instead of giving null.
      AppCompatImageView ivPersonalArrow = rootView.findViewById(id);
      if (ivPersonalArrow == null) {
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

      id = R.id.ll_daily_activities;
      BLLinearLayout llDailyActivities = rootView.findViewById(id);
      if (llDailyActivities == null) {
        break missingId;
      }

      id = R.id.ll_life_work;
      BLLinearLayout llLifeWork = rootView.findViewById(id);
      if (llLifeWork == null) {
        break missingId;
      }

      id = R.id.rv_daily_list;
      RecyclerView rvDailyList = rootView.findViewById(id);
      if (rvDailyList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      AppCompatTextView tvDaily = rootView.findViewById(id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_daily_tips;
      AppCompatTextView tvDailyTips = rootView.findViewById(id);
      if (tvDailyTips == null) {
        break missingId;
      }

      id = R.id.tv_life_work_time;
      AppCompatTextView tvLifeWorkTime = rootView.findViewById(id);
      if (tvLifeWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_life_work_tips;
      AppCompatTextView tvLifeWorkTips = rootView.findViewById(id);
      if (tvLifeWorkTips == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. Any other root type throws
      // ClassCastException here after the lookups have passed.
      return new FragmentPersionInfo3Binding((NestedScrollView) rootView, ivPersonalArrow,
          ivPersonalDwarfs, ivPersonalStep1, ivPersonalStep2, ivPersonalStep3, ivProgressImage,
          llDailyActivities, llLifeWork, rvDailyList, rvList, tvDaily, tvDailyTips, tvLifeWorkTime,
          tvLifeWorkTips, tvNext);
    }
    // Resolves the failing id to a name, for example "com.tordetra.galnovan:id/rv_list". An id
    // unknown to these resources would throw Resources.NotFoundException before the message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failure is reported. For example, if rv_daily_list is missing, the lookups
    // stop there after ll_life_work has passed, and the message names rv_daily_list even when
    // later ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
