/*
 * Binds the views of the dialog_medal layout, whose root is a ConstraintLayout, to typed final
 * fields. The inflate overloads inflate that layout and hand the root to bind. bind fetches the
 * eight required children by ID in declaration order and constructs the binding only when none is
 * missing. The first missing ID stops the sequence and is reported by its resource name in a
 * NullPointerException. The rv_list element is bound as a BannerLayout.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.core.banner.BannerLayout;
import com.noober.background.view.BLTextView;

public final class DialogMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * Despite its name, this field is typed BannerLayout, so the element with ID rv_list in this
   * layout must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final BannerLayout rvList;

  @NonNull
  public final AppCompatTextView tvMedalName;

  @NonNull
  public final AppCompatTextView tvMedalTips;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final BLTextView tvScan;

  @NonNull
  public final BLTextView tvUpToStandard;

  private DialogMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageClose,
      @NonNull LinearLayoutCompat linearLayout, @NonNull BannerLayout rvList,
      @NonNull AppCompatTextView tvMedalName, @NonNull AppCompatTextView tvMedalTips,
      @NonNull BLTextView tvSave, @NonNull BLTextView tvScan, @NonNull BLTextView tvUpToStandard) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.linearLayout = linearLayout;
    this.rvList = rvList;
    this.tvMedalName = tvMedalName;
    this.tvMedalTips = tvMedalTips;
    this.tvSave = tvSave;
    this.tvScan = tvScan;
    this.tvUpToStandard = tvUpToStandard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the root is then added to parent
    // with addView and bound. Attaching with a null parent is not handled here.
    View root = inflater.inflate(R.layout.dialog_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findViewById is generic, so the result is cast to BannerLayout at this assignment. A view
      // of another class under this ID would throw ClassCastException rather than take the
      // missing-view path.
      BannerLayout rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      AppCompatTextView tvMedalName = rootView.findViewById(id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_tips;
      AppCompatTextView tvMedalTips = rootView.findViewById(id);
      if (tvMedalTips == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      BLTextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_up_to_standard;
      BLTextView tvUpToStandard = rootView.findViewById(id);
      if (tvUpToStandard == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast requires a ConstraintLayout root, which
      // is the type that getRoot later returns.
      return new DialogMedalBinding((ConstraintLayout) rootView, imageClose, linearLayout, rvList,
          tvMedalName, tvMedalTips, tvSave, tvScan, tvUpToStandard);
    }
    // The failure message uses the resource name instead of the raw integer. For example, if only
    // tv_up_to_standard is absent, id was last set to R.id.tv_up_to_standard and that name appears
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
