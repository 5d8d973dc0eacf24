/*
 * Binds the view_select_operator layout, rooted in a LinearLayout, to eight typed views: the
 * btnSure text, two RelativeLayout rows for carrier and institution, their two arrow images and
 * three text views. The inflate overloads create the view tree and pass it to bind. bind resolves
 * all eight ids in order and throws, naming the first missing one, before any binding is built.
 * Callers then read the public fields directly; the binding holds no state besides these
 * references and the root.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ViewSelectOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivCarrierArrow;

  @NonNull
  public final ImageView ivInstitutionArrow;

  @NonNull
  public final RelativeLayout rlCarrier;

  @NonNull
  public final RelativeLayout rlInstitution;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvCarrierName;

  @NonNull
  public final TextView tvInstitution;

  /**
   * Neighbouring parameters share types (two ImageViews, two RelativeLayouts, three TextViews), so
   * passing them in the wrong order compiles without error; the call at the end of bind fixes the
   * order.
   */
  private ViewSelectOperatorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull ImageView ivCarrierArrow, @NonNull ImageView ivInstitutionArrow,
      @NonNull RelativeLayout rlCarrier, @NonNull RelativeLayout rlInstitution,
      @NonNull TextView tvCarrier, @NonNull TextView tvCarrierName, @NonNull TextView tvInstitution) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivCarrierArrow = ivCarrierArrow;
    this.ivInstitutionArrow = ivInstitutionArrow;
    this.rlCarrier = rlCarrier;
    this.rlInstitution = rlInstitution;
    this.tvCarrier = tvCarrier;
    this.tvCarrierName = tvCarrierName;
    this.tvInstitution = tvInstitution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params, and the caller is
    // responsible for adding it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_select_operator, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectOperatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order is btnSure, the two arrows, the two rows, then the three texts, and the first
      // missing id ends the search.
      id = R.id.btnSure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivCarrierArrow;
      ImageView ivCarrierArrow = rootView.findViewById(id);
      if (ivCarrierArrow == null) {
        break missingId;
      }

      id = R.id.ivInstitutionArrow;
      ImageView ivInstitutionArrow = rootView.findViewById(id);
      if (ivInstitutionArrow == null) {
        break missingId;
      }

      id = R.id.rlCarrier;
      RelativeLayout rlCarrier = rootView.findViewById(id);
      if (rlCarrier == null) {
        break missingId;
      }

      id = R.id.rlInstitution;
      RelativeLayout rlInstitution = rootView.findViewById(id);
      if (rlInstitution == null) {
        break missingId;
      }

      id = R.id.tvCarrier;
      TextView tvCarrier = rootView.findViewById(id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tvCarrierName;
      TextView tvCarrierName = rootView.findViewById(id);
      if (tvCarrierName == null) {
        break missingId;
      }

      id = R.id.tvInstitution;
      TextView tvInstitution = rootView.findViewById(id);
      if (tvInstitution == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout; if it is not, this cast throws
      // ClassCastException after all eight lookups have passed.
      return new ViewSelectOperatorBinding((LinearLayout) rootView, btnSure, ivCarrierArrow,
          ivInstitutionArrow, rlCarrier, rlInstitution, tvCarrier, tvCarrierName, tvInstitution);
    }
    // For example, if rlInstitution is absent, the first four lookups succeed, the fifth breaks
    // out, and the exception names rlInstitution while the three text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
