/*
 * Gives typed access to the views of activity_strength_patterns, whose root is a CardView holding
 * two LinearLayoutCompat containers, a RecyclerView, two AppCompatTextViews and a BLTextView.
 * inflate creates the view tree and delegates to bind, which finds the six children by id in order
 * and builds the instance only when all of them exist. The first missing id is reported in a
 * NullPointerException. The RecyclerView is only referenced here, so its adapter and layout
 * manager are set by whatever code uses the binding.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class ActivityStrengthPatternsBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete CardView type, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LinearLayoutCompat llSelectModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvLifeWorkTime;

  @NonNull
  public final AppCompatTextView tvLifeWorkTips;

  @NonNull
  public final BLTextView tvSave;

  private ActivityStrengthPatternsBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull LinearLayoutCompat llSelectModel,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvLifeWorkTime,
      @NonNull AppCompatTextView tvLifeWorkTips, @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.llSelectModel = llSelectModel;
    this.recyclerView = recyclerView;
    this.tvLifeWorkTime = tvLifeWorkTime;
    this.tvLifeWorkTips = tvLifeWorkTips;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrengthPatternsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrengthPatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the CardView root itself, which bind then
    // searches.
    View root = inflater.inflate(R.layout.activity_strength_patterns, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrengthPatternsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, which the error message uses after an early exit.
    int id;
    // A failed lookup breaks out of this block to the throw, so lookups after it are skipped.
    missingId: {
      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_model;
      LinearLayoutCompat llSelectModel = rootView.findViewById(id);
      if (llSelectModel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView fails the cast with ClassCastException
      // instead of taking the missing-id path.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_lifeWorkTime;
      AppCompatTextView tvLifeWorkTime = rootView.findViewById(id);
      if (tvLifeWorkTime == null) {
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

      // Reached only when all six lookups succeed; the cast fails if the root is not a CardView.
      return new ActivityStrengthPatternsBinding((CardView) rootView, linearLayout, llSelectModel,
          recyclerView, tvLifeWorkTime, tvLifeWorkTips, tvSave);
    }
    // Yields package:type/entry; a missing tv_save, for example, produces a message ending in
    // id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
