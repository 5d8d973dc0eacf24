/*
 * Binds the dialog_home_mode_list layout, a CardView root holding two title texts, an agree text
 * and four parallel sets of views named her, icon, list and simple. Each set is made of a
 * BLImageView item, an AppCompatImageView and a SwitchMaterial, so the layout has fifteen required
 * children. Both inflate overloads end in bind, which looks up all fifteen by ID and builds the
 * binding only if none is missing. Otherwise it throws an exception naming the first absent ID in
 * lookup order.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class DialogHomeModeListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CardView, so a layout with another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView homeModeTitle;

  @NonNull
  public final AppCompatTextView homeModeTitleContent;

  /**
   * First of four BLImageView items, one for each of the her, icon, list and simple sets.
   */
  @NonNull
  public final BLImageView itemHer;

  @NonNull
  public final BLImageView itemIcon;

  @NonNull
  public final BLImageView itemList;

  @NonNull
  public final BLImageView itemSimple;

  /**
   * First of four AppCompatImageView fields, one for each set.
   */
  @NonNull
  public final AppCompatImageView ivHer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivSimple;

  /**
   * First of four switches, one for each set; with the item and image fields they form the same
   * four-way grouping.
   */
  @NonNull
  public final SwitchMaterial swHer;

  @NonNull
  public final SwitchMaterial swIcon;

  @NonNull
  public final SwitchMaterial swList;

  @NonNull
  public final SwitchMaterial swSimple;

  /**
   * Bound from R.id.tvAgree, the only ID in this layout written in camel case; the layout must
   * keep that exact spelling for the lookup to succeed.
   */
  @NonNull
  public final BLTextView tvAgree;

  /**
   * Parameters follow the fields' alphabetical order, the same order bind uses when it passes its
   * arguments. Many share a type, so swapping two arguments still compiles but binds the wrong
   * views to the wrong fields.
   */
  private DialogHomeModeListBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView homeModeTitle, @NonNull AppCompatTextView homeModeTitleContent,
      @NonNull BLImageView itemHer, @NonNull BLImageView itemIcon, @NonNull BLImageView itemList,
      @NonNull BLImageView itemSimple, @NonNull AppCompatImageView ivHer,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivList,
      @NonNull AppCompatImageView ivSimple, @NonNull SwitchMaterial swHer,
      @NonNull SwitchMaterial swIcon, @NonNull SwitchMaterial swList,
      @NonNull SwitchMaterial swSimple, @NonNull BLTextView tvAgree) {
    this.rootView = rootView;
    this.homeModeTitle = homeModeTitle;
    this.homeModeTitleContent = homeModeTitleContent;
    this.itemHer = itemHer;
    this.itemIcon = itemIcon;
    this.itemList = itemList;
    this.itemSimple = itemSimple;
    this.ivHer = ivHer;
    this.ivIcon = ivIcon;
    this.ivList = ivList;
    this.ivSimple = ivSimple;
    this.swHer = swHer;
    this.swIcon = swIcon;
    this.swList = swList;
    this.swSimple = swSimple;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeModeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the CardView root instead of the parent; attaching
    // is done afterwards, and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeModeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run titles first, then all four items, all four images, all four switches, and
    // finally tvAgree. For example, if both iv_list and sw_her are missing, iv_list is reached
    // first and is the one reported.
    missingId: {
      id = R.id.home_mode_title;
      AppCompatTextView homeModeTitle = rootView.findViewById(id);
      if (homeModeTitle == null) {
        break missingId;
      }

      id = R.id.home_mode_title_content;
      AppCompatTextView homeModeTitleContent = rootView.findViewById(id);
      if (homeModeTitleContent == null) {
        break missingId;
      }

      id = R.id.item_her;
      BLImageView itemHer = rootView.findViewById(id);
      if (itemHer == null) {
        break missingId;
      }

      id = R.id.item_icon;
      BLImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_list;
      BLImageView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.item_simple;
      BLImageView itemSimple = rootView.findViewById(id);
      if (itemSimple == null) {
        break missingId;
      }

      id = R.id.iv_her;
      AppCompatImageView ivHer = rootView.findViewById(id);
      if (ivHer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_list;
      AppCompatImageView ivList = rootView.findViewById(id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_simple;
      AppCompatImageView ivSimple = rootView.findViewById(id);
      if (ivSimple == null) {
        break missingId;
      }

      id = R.id.sw_her;
      SwitchMaterial swHer = rootView.findViewById(id);
      if (swHer == null) {
        break missingId;
      }

      id = R.id.sw_icon;
      SwitchMaterial swIcon = rootView.findViewById(id);
      if (swIcon == null) {
        break missingId;
      }

      id = R.id.sw_list;
      SwitchMaterial swList = rootView.findViewById(id);
      if (swList == null) {
        break missingId;
      }

      id = R.id.sw_simple;
      SwitchMaterial swSimple = rootView.findViewById(id);
      if (swSimple == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      BLTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the argument order must match the
      // constructor's parameter order.
      return new DialogHomeModeListBinding((CardView) rootView, homeModeTitle, homeModeTitleContent,
          itemHer, itemIcon, itemList, itemSimple, ivHer, ivIcon, ivList, ivSimple, swHer, swIcon,
          swList, swSimple, tvAgree);
    }
    // Turns the ID left in id by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
