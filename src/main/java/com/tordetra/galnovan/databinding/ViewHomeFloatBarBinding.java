/*
 * Binds the view_home_float_bar layout, a LinearLayout root with a top and bottom bar, four tab
 * slots, a horizontal list, three read-message texts and an overlay view, to 23 typed fields. The
 * inflate overloads create the tree and delegate to bind. bind resolves every id in a fixed order
 * and builds the binding only when all 23 are present, otherwise throwing with the first missing
 * id. The binding keeps no state beyond these references, so the same instance can be reused for
 * as long as its views live.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ViewHomeFloatBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * flTab0 to flTab3 are the four tab slot containers; each slot index also has a matching ivTab
   * and tvTab field with the same digit.
   */
  @NonNull
  public final FrameLayout flTab0;

  @NonNull
  public final FrameLayout flTab1;

  @NonNull
  public final FrameLayout flTab2;

  @NonNull
  public final FrameLayout flTab3;

  /**
   * Typed as RecyclerView, so the layout element with this id must be a RecyclerView for bind to
   * return it as one.
   */
  @NonNull
  public final RecyclerView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivFlow;

  @NonNull
  public final BLImageView ivTab0;

  @NonNull
  public final BLImageView ivTab1;

  /**
   * Delete icons exist only for slots 1 to 3; slot 0 has no matching Del field.
   */
  @NonNull
  public final AppCompatImageView ivTab1Del;

  @NonNull
  public final BLImageView ivTab2;

  @NonNull
  public final AppCompatImageView ivTab2Del;

  @NonNull
  public final BLImageView ivTab3;

  @NonNull
  public final AppCompatImageView ivTab3Del;

  @NonNull
  public final BLLinearLayout topBar;

  /**
   * The three read-message texts are numbered 1 to 3, unlike the tab fields, which start at 0.
   */
  @NonNull
  public final BLTextView tvReadMsg1;

  @NonNull
  public final BLTextView tvReadMsg2;

  @NonNull
  public final BLTextView tvReadMsg3;

  @NonNull
  public final AppCompatTextView tvTab0;

  @NonNull
  public final AppCompatTextView tvTab1;

  @NonNull
  public final AppCompatTextView tvTab2;

  @NonNull
  public final AppCompatTextView tvTab3;

  /**
   * Held as a plain View, so the layout may use any view type for v_over without affecting bind.
   */
  @NonNull
  public final View vOver;

  /**
   * Arguments are positional, and many neighbours share a type (four FrameLayouts, four
   * BLImageViews, three BLTextViews, four AppCompatTextViews), so a swapped pair still compiles;
   * keep this order matched to the call at the end of bind.
   */
  private ViewHomeFloatBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull FrameLayout flTab0, @NonNull FrameLayout flTab1,
      @NonNull FrameLayout flTab2, @NonNull FrameLayout flTab3,
      @NonNull RecyclerView horizontalScrollView, @NonNull AppCompatImageView ivFlow,
      @NonNull BLImageView ivTab0, @NonNull BLImageView ivTab1,
      @NonNull AppCompatImageView ivTab1Del, @NonNull BLImageView ivTab2,
      @NonNull AppCompatImageView ivTab2Del, @NonNull BLImageView ivTab3,
      @NonNull AppCompatImageView ivTab3Del, @NonNull BLLinearLayout topBar,
      @NonNull BLTextView tvReadMsg1, @NonNull BLTextView tvReadMsg2,
      @NonNull BLTextView tvReadMsg3, @NonNull AppCompatTextView tvTab0,
      @NonNull AppCompatTextView tvTab1, @NonNull AppCompatTextView tvTab2,
      @NonNull AppCompatTextView tvTab3, @NonNull View vOver) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.flTab0 = flTab0;
    this.flTab1 = flTab1;
    this.flTab2 = flTab2;
    this.flTab3 = flTab3;
    this.horizontalScrollView = horizontalScrollView;
    this.ivFlow = ivFlow;
    this.ivTab0 = ivTab0;
    this.ivTab1 = ivTab1;
    this.ivTab1Del = ivTab1Del;
    this.ivTab2 = ivTab2;
    this.ivTab2Del = ivTab2Del;
    this.ivTab3 = ivTab3;
    this.ivTab3Del = ivTab3Del;
    this.topBar = topBar;
    this.tvReadMsg1 = tvReadMsg1;
    this.tvReadMsg2 = tvReadMsg2;
    this.tvReadMsg3 = tvReadMsg3;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.vOver = vOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeFloatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFloatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because it would then return the parent instead
    // of the LinearLayout root that bind casts and stores.
    View root = inflater.inflate(R.layout.view_home_float_bar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFloatBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The 23 lookups run from bottomBar down to v_over, and the first null stops the search, so
      // views listed after a missing one are never checked.
      id = R.id.bottomBar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.flTab0;
      FrameLayout flTab0 = rootView.findViewById(id);
      if (flTab0 == null) {
        break missingId;
      }

      id = R.id.flTab1;
      FrameLayout flTab1 = rootView.findViewById(id);
      if (flTab1 == null) {
        break missingId;
      }

      id = R.id.flTab2;
      FrameLayout flTab2 = rootView.findViewById(id);
      if (flTab2 == null) {
        break missingId;
      }

      id = R.id.flTab3;
      FrameLayout flTab3 = rootView.findViewById(id);
      if (flTab3 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      RecyclerView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_flow;
      AppCompatImageView ivFlow = rootView.findViewById(id);
      if (ivFlow == null) {
        break missingId;
      }

      id = R.id.ivTab0;
      BLImageView ivTab0 = rootView.findViewById(id);
      if (ivTab0 == null) {
        break missingId;
      }

      id = R.id.ivTab1;
      BLImageView ivTab1 = rootView.findViewById(id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.ivTab1Del;
      AppCompatImageView ivTab1Del = rootView.findViewById(id);
      if (ivTab1Del == null) {
        break missingId;
      }

      id = R.id.ivTab2;
      BLImageView ivTab2 = rootView.findViewById(id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.ivTab2Del;
      AppCompatImageView ivTab2Del = rootView.findViewById(id);
      if (ivTab2Del == null) {
        break missingId;
      }

      id = R.id.ivTab3;
      BLImageView ivTab3 = rootView.findViewById(id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.ivTab3Del;
      AppCompatImageView ivTab3Del = rootView.findViewById(id);
      if (ivTab3Del == null) {
        break missingId;
      }

      id = R.id.topBar;
      BLLinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_read_msg_1;
      BLTextView tvReadMsg1 = rootView.findViewById(id);
      if (tvReadMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_read_msg_2;
      BLTextView tvReadMsg2 = rootView.findViewById(id);
      if (tvReadMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_read_msg_3;
      BLTextView tvReadMsg3 = rootView.findViewById(id);
      if (tvReadMsg3 == null) {
        break missingId;
      }

      id = R.id.tvTab0;
      AppCompatTextView tvTab0 = rootView.findViewById(id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      AppCompatTextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      AppCompatTextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTab3;
      AppCompatTextView tvTab3 = rootView.findViewById(id);
      if (tvTab3 == null) {
        break missingId;
      }

      // This last lookup only checks for presence, since View accepts any view type found under
      // v_over.
      id = R.id.v_over;
      View vOver = rootView.findViewById(id);
      if (vOver == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root must itself be a LinearLayout or this
      // cast throws ClassCastException.
      return new ViewHomeFloatBarBinding((LinearLayout) rootView, bottomBar, flTab0, flTab1, flTab2,
          flTab3, horizontalScrollView, ivFlow, ivTab0, ivTab1, ivTab1Del, ivTab2, ivTab2Del,
          ivTab3, ivTab3Del, topBar, tvReadMsg1, tvReadMsg2, tvReadMsg3, tvTab0, tvTab1, tvTab2,
          tvTab3, vOver);
    }
    // For example, if every view exists except tvTab2, the first 20 lookups succeed, the 21st
    // breaks out with id set to tvTab2, and the message names that id while tvTab3 and v_over go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
