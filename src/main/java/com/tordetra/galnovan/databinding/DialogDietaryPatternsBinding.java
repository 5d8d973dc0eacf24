/*
 * Binds the dialog_dietary_patterns layout: a LinearLayout root, one plain view, two
 * ConstraintLayout sections and two text views. The inflate overloads inflate the layout and call
 * bind. bind looks up the five ids in a fixed order and builds the binding through the private
 * constructor only when every one is found. A missing id ends in a NullPointerException that names
 * it, and a root that is not a LinearLayout fails the cast.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

/**
 * Binding for R.layout.dialog_dietary_patterns.
 */
public final class DialogDietaryPatternsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any kind of view under block_view2 is accepted.
   */
  @NonNull
  public final View blockView2;

  /**
   * The lookup's result is cast on assignment, so a view of another class under cl_balanced_meals
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout clBalancedMeals;

  @NonNull
  public final ConstraintLayout clMedicinalMeals;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Reached only from bind; every argument has been checked for null there.
   */
  private DialogDietaryPatternsBinding(@NonNull LinearLayout rootView,
      @NonNull View blockView2,
      @NonNull ConstraintLayout clBalancedMeals,
      @NonNull ConstraintLayout clMedicinalMeals,
      @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.blockView2 = blockView2;
    this.clBalancedMeals = clBalancedMeals;
    this.clMedicinalMeals = clMedicinalMeals;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's root even when inflate also added it to a parent.
    return rootView;
  }

  @NonNull
  public static DialogDietaryPatternsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDietaryPatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only lends layout params. Attaching happens below and
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dietary_patterns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDietaryPatternsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // first one in this sequence.
      id = R.id.block_view2;
      View blockView2 = rootView.findViewById(id);
      if (blockView2 == null) {
        break missingId;
      }

      id = R.id.cl_balanced_meals;
      ConstraintLayout clBalancedMeals = rootView.findViewById(id);
      if (clBalancedMeals == null) {
        break missingId;
      }

      id = R.id.cl_medicinal_meals;
      ConstraintLayout clMedicinalMeals = rootView.findViewById(id);
      if (clMedicinalMeals == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed.
      return new DialogDietaryPatternsBinding((LinearLayout) rootView, blockView2, clBalancedMeals, clMedicinalMeals, tvBack, tvSave);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
