/*
 * Binds the views of the dialog_life_work_time layout, whose root is a CardView, to typed final
 * fields so callers can reach them without repeating lookups. Either inflate overload inflates the
 * layout and passes its root to bind. Callers can also call bind directly on a root that is
 * already inflated. bind resolves the seven child views by ID in a fixed order and builds the
 * object only when all of them are found, so every public field of an existing instance is
 * non-null. If any view is absent, bind throws a NullPointerException that names the missing
 * resource.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class DialogLifeWorkTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * as a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BLTextView tvBack;

  @NonNull
  public final AppCompatTextView tvLifeWorkTime;

  @NonNull
  public final AppCompatTextView tvLifeWorkTips;

  @NonNull
  public final BLTextView tvSave;

  private DialogLifeWorkTimeBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivEdit,
      @NonNull LinearLayoutCompat linearLayout, @NonNull RecyclerView rvList,
      @NonNull BLTextView tvBack, @NonNull AppCompatTextView tvLifeWorkTime,
      @NonNull AppCompatTextView tvLifeWorkTips, @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.linearLayout = linearLayout;
    this.rvList = rvList;
    this.tvBack = tvBack;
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
  public static DialogLifeWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach. The root's layout attributes therefore have no
    // container to build LayoutParams from, and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLifeWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so parent only supplies LayoutParams.
    // Attaching happens separately through addView, which means the returned root is the layout's
    // own root and not parent.
    View root = inflater.inflate(R.layout.dialog_life_work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLifeWorkTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_edit;
      AppCompatImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      BLTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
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

      id = R.id.tv_save;
      BLTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root passed in to be a
      // CardView and throws ClassCastException otherwise.
      return new DialogLifeWorkTimeBinding((CardView) rootView, ivEdit, linearLayout, rvList,
          tvBack, tvLifeWorkTime, tvLifeWorkTips, tvSave);
    }
    // id still holds the last ID tried, which is the one that failed. For example, if every lookup
    // up to tv_life_work_tips succeeds but tv_save is absent, id equals R.id.tv_save and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
