/*
 * Binds the fragment_persion_portrait layout, whose root is a NestedScrollView, to eight typed
 * child views: an image, two LinkageScrollLayout views, two ViewPager2 views and three text views.
 * inflate creates the tree and delegates to bind, which checks the ids in declaration order and
 * builds the binding only if all eight resolve. A missing view ends in a NullPointerException
 * carrying its resource name. A root of another type ends in a ClassCastException at the cast.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.view.LinkageScrollLayout;
import com.noober.background.view.BLTextView;

public final class FragmentPersionPortraitBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinkageScrollLayout lsLayout1;

  @NonNull
  public final LinkageScrollLayout lsLayout2;

  @NonNull
  public final ViewPager2 rvTabList;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final BLTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * All eight children are non-null by the time they reach here, and the parameter order matches
   * both the field order and the lookup order in bind.
   */
  private FragmentPersionPortraitBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivBg, @NonNull LinkageScrollLayout lsLayout1,
      @NonNull LinkageScrollLayout lsLayout2, @NonNull ViewPager2 rvTabList,
      @NonNull AppCompatTextView tvContent1, @NonNull BLTextView tvContent2,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.lsLayout1 = lsLayout1;
    this.lsLayout2 = lsLayout2;
    this.rvTabList = rvTabList;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersionPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersionPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given attachToParent false and the view is added by hand, so bind always
    // receives the inflated root itself. When the inflater attaches, it returns the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_persion_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersionPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the earliest in this
    // list is reported. For example, with tv_title and view_pager both gone, id still holds
    // R.id.tv_title when the block is left.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ls_layout1;
      LinkageScrollLayout lsLayout1 = rootView.findViewById(id);
      if (lsLayout1 == null) {
        break missingId;
      }

      id = R.id.ls_layout2;
      LinkageScrollLayout lsLayout2 = rootView.findViewById(id);
      if (lsLayout2 == null) {
        break missingId;
      }

      id = R.id.rv_tab_list;
      ViewPager2 rvTabList = rootView.findViewById(id);
      if (rvTabList == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      AppCompatTextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      BLTextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPersionPortraitBinding((NestedScrollView) rootView, ivBg, lsLayout1,
          lsLayout2, rvTabList, tvContent1, tvContent2, tvTitle, viewPager);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
