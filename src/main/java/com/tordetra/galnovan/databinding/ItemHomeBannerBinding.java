/*
 * Binds the item_home_banner layout, whose root is itself an ImageFilterView, so bind does no
 * child lookups. inflate creates the view detached and optionally adds it to a parent before
 * calling bind.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ItemHomeBannerBinding implements ViewBinding {
    @NonNull
    private final ImageFilterView rootView;

    @NonNull
    public final ImageFilterView ivBanner;

    private ItemHomeBannerBinding(@NonNull ImageFilterView rootView,
        @NonNull ImageFilterView ivBanner) {
      this.rootView = rootView;
      this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public ImageFilterView getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attachment.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment happens only through the addView below, so parent must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.item_home_banner, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemHomeBannerBinding bind(@NonNull View rootView) {
      // This explicit check is the only missing-view error this binding can raise, since no
      // findViewById lookup is made.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The root view is the banner image itself.
      ImageFilterView ivBanner = (ImageFilterView) rootView;

      // getRoot and ivBanner return the same object, so changes through either field act on one
      // view; the casts throw ClassCastException if the root is not an ImageFilterView.
      return new ItemHomeBannerBinding((ImageFilterView) rootView, ivBanner);
    }
}
