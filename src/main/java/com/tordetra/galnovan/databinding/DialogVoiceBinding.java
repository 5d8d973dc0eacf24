/*
 * Wraps the dialog_voice layout: a FrameLayout, an AppCompatImageView and a Lottie animation view
 * under a LinearLayout root. inflate builds the tree and delegates to bind. bind finds each view
 * by id under the root and creates the binding only if all three exist. A missing one leads to a
 * NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tordetra.galnovan.R;

/**
 * Binding for R.layout.dialog_voice.
 */
public final class DialogVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * Typed as the Lottie library's animation view; bind assigns the lookup result to this type, so
   * a view of another class under iv_top_voice throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final LottieAnimationView ivTopVoice;

  private DialogVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCancel,
      @NonNull AppCompatImageView ivCancel,
      @NonNull LottieAnimationView ivTopVoice) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.ivCancel = ivCancel;
    this.ivTopVoice = ivTopVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A root with no parent has no layout parameters from a container; passing a parent supplies
    // them, and setting attachToParent true also adds the root to that parent.
    View root = inflater.inflate(R.layout.dialog_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookup order is fl_cancel, iv_cancel, iv_top_voice; the first one not found decides which
      // id the exception names.
      id = R.id.fl_cancel;
      FrameLayout flCancel = rootView.findViewById(id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_top_voice;
      LottieAnimationView ivTopVoice = rootView.findViewById(id);
      if (ivTopVoice == null) {
        break missingId;
      }

      // Each found view is assigned to a variable of its declared type, so a view of the wrong
      // class under one of these ids has already failed before this point.
      return new DialogVoiceBinding((LinearLayout) rootView, flCancel, ivCancel, ivTopVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
