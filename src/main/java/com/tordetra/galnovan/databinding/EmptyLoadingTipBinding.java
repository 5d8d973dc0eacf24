/*
 * Wraps the empty_loading_tip layout, exposing seven views under a FrameLayout root: text views,
 * two LinearLayouts, an image and a ProgressBar. inflate builds the tree and passes its root to
 * bind. bind looks up each id in declaration order. The binding is created only when every lookup
 * returns a view. The first missing id stops the search and is named in the thrown exception.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

/**
 * Binding for R.layout.empty_loading_tip.
 */
public final class EmptyLoadingTipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so the layout's top view must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btOperate;

  @NonNull
  public final LinearLayout centerLoadView;

  @NonNull
  public final AppCompatImageView imgTipLogo;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Plain ProgressBar, unlike the AppCompat text and image views; findViewById assigns to this
   * type, so another view class under that id throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvTips;

  private EmptyLoadingTipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btOperate,
      @NonNull LinearLayout centerLoadView,
      @NonNull AppCompatImageView imgTipLogo,
      @NonNull AppCompatTextView loadingText,
      @NonNull LinearLayout loadingView,
      @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btOperate = btOperate;
    this.centerLoadView = centerLoadView;
    this.imgTipLogo = imgTipLogo;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.progress = progress;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLoadingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLoadingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root layout parameters for that container even when not
    // attached; attaching is done by the addView below, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.empty_loading_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLoadingTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Seven checks run in order: bt_operate, center_load_view, img_tip_logo, loading_text,
      // loading_view, progress, tv_tips. For example, if loading_text and tv_tips are both absent,
      // the exception names loading_text, since the block exits at the fourth check.
      id = R.id.bt_operate;
      AppCompatTextView btOperate = rootView.findViewById(id);
      if (btOperate == null) {
        break missingId;
      }

      id = R.id.center_load_view;
      LinearLayout centerLoadView = rootView.findViewById(id);
      if (centerLoadView == null) {
        break missingId;
      }

      id = R.id.img_tip_logo;
      AppCompatImageView imgTipLogo = rootView.findViewById(id);
      if (imgTipLogo == null) {
        break missingId;
      }

      id = R.id.loading_text;
      AppCompatTextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type,
      // such as the two LinearLayouts, would still compile but bind the wrong views.
      return new EmptyLoadingTipBinding((FrameLayout) rootView, btOperate, centerLoadView, imgTipLogo, loadingText, loadingView, progress, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
