/*
 * Wraps the activity_web layout in typed view references: the FrameLayout root, a LoadingTip and a
 * WebView from com.tencent.smtt.sdk. Both inflate overloads funnel into bind, which finds each
 * child by id and throws before construction if one is absent, so an instance never holds a null
 * field.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.core.LoadingTip;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingTip empty;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull LoadingTip empty,
      @NonNull FrameLayout flWebView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.empty = empty;
    this.flWebView = flWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the root's layout params be built
    // from that parent, while attaching is done by hand below; passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.empty;
      LoadingTip empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // No lookup happens here: flWebView is the root view itself, so a root that is not a
      // FrameLayout fails with ClassCastException.
      FrameLayout flWebView = (FrameLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((FrameLayout) rootView, empty, flWebView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
