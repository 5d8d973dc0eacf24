/*
 * Wraps the fragment_medication_mananger layout, a CoordinatorLayout root with ten looked-up
 * children plus an included layout bound through BaseRecyclerViewNoRefreshBinding. inflate
 * produces the view tree and passes it to bind. bind checks the children in a fixed order, binds
 * the included layout as soon as its container is found, and reuses the root itself as clView. Any
 * child not found ends the lookups and throws with that ID's resource name.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.medication.CalendarView;
import com.tordetra.galnovan.view.FlowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FragmentMedicationManangerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view; its own root is the view found under bottom_view, and its
   * fields give access to that included layout's children.
   */
  @NonNull
  public final BaseRecyclerViewNoRefreshBinding bottomView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * The same object as rootView, since bind passes the cast root for this field rather than
   * looking it up.
   */
  @NonNull
  public final CoordinatorLayout clView;

  @NonNull
  public final BLLinearLayout llDrugAddition;

  @NonNull
  public final BLLinearLayout llMedicationRecords;

  @NonNull
  public final FlowLayout llTag;

  @NonNull
  public final AppBarLayout topView;

  @NonNull
  public final AppCompatTextView tvMissedTaking;

  @NonNull
  public final AppCompatTextView tvNotTaken;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTaken;

  /**
   * Only bind calls this, with each view checked and the nested binding already built.
   */
  private FragmentMedicationManangerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseRecyclerViewNoRefreshBinding bottomView, @NonNull CalendarView calendarView,
      @NonNull CoordinatorLayout clView, @NonNull BLLinearLayout llDrugAddition,
      @NonNull BLLinearLayout llMedicationRecords, @NonNull FlowLayout llTag,
      @NonNull AppBarLayout topView, @NonNull AppCompatTextView tvMissedTaking,
      @NonNull AppCompatTextView tvNotTaken, @NonNull BLTextView tvSubmit,
      @NonNull AppCompatTextView tvTaken) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.calendarView = calendarView;
    this.clView = clView;
    this.llDrugAddition = llDrugAddition;
    this.llMedicationRecords = llMedicationRecords;
    this.llTag = llTag;
    this.topView = topView;
    this.tvMissedTaking = tvMissedTaking;
    this.tvNotTaken = tvNotTaken;
    this.tvSubmit = tvSubmit;
    this.tvTaken = tvTaken;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationManangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationManangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below runs only when attachToParent is true and
    // throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_medication_mananger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationManangerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      // Held as a plain View because the included layout is bound as a whole instead of as a
      // single widget.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }
      // The nested bind runs before calendarView is looked up, so if a view inside the included
      // layout is missing, its own exception is thrown first and no later IDs here are checked.
      BaseRecyclerViewNoRefreshBinding binding_bottomView = BaseRecyclerViewNoRefreshBinding.bind(bottomView);

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout, before any later lookup.
      CoordinatorLayout clView = (CoordinatorLayout) rootView;

      id = R.id.ll_drug_addition;
      BLLinearLayout llDrugAddition = rootView.findViewById(id);
      if (llDrugAddition == null) {
        break missingId;
      }

      id = R.id.ll_medication_records;
      BLLinearLayout llMedicationRecords = rootView.findViewById(id);
      if (llMedicationRecords == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      FlowLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.top_view;
      AppBarLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvMissedTaking;
      AppCompatTextView tvMissedTaking = rootView.findViewById(id);
      if (tvMissedTaking == null) {
        break missingId;
      }

      id = R.id.tvNotTaken;
      AppCompatTextView tvNotTaken = rootView.findViewById(id);
      if (tvNotTaken == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTaken;
      AppCompatTextView tvTaken = rootView.findViewById(id);
      if (tvTaken == null) {
        break missingId;
      }

      // Reached only when the included layout and all nine later lookups succeeded; clView and the
      // root argument refer to the same view.
      return new FragmentMedicationManangerBinding((CoordinatorLayout) rootView,
          binding_bottomView, calendarView, clView, llDrugAddition, llMedicationRecords, llTag,
          topView, tvMissedTaking, tvNotTaken, tvSubmit, tvTaken);
    }
    // The ID from the failed step, for example R.id.tvSubmit, is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
