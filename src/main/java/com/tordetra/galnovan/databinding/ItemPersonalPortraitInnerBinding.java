/*
 * Holds the item_personal_portrait_inner layout's ConstraintLayout root with two children, an
 * ImageFilterView and an AppCompatTextView. The inflate overloads inflate the layout and delegate
 * to bind. bind looks up the image first and the text second. It either returns a holder with both
 * references set or throws NullPointerException naming the first absent ID. The fields are final,
 * so a holder stays tied to the one view tree it was built from.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ItemPersonalPortraitInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView itemInnerImage;

  @NonNull
  public final AppCompatTextView itemInnerName;

  private ItemPersonalPortraitInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView itemInnerImage, @NonNull AppCompatTextView itemInnerName) {
    this.rootView = rootView;
    this.itemInnerImage = itemInnerImage;
    this.itemInnerName = itemInnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalPortraitInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_width and layout_height on the root are not turned into layout
    // parameters, so sizing depends on the container the root is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalPortraitInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens in the next
    // step so that bind still receives the item root. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_personal_portrait_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalPortraitInnerBinding bind(@NonNull View rootView) {
    int id;
    // If item_inner_image is missing, the break happens before item_inner_name is searched, so the
    // message names item_inner_image even if both IDs are missing.
    missingId: {
      id = R.id.item_inner_image;
      ImageFilterView itemInnerImage = rootView.findViewById(id);
      if (itemInnerImage == null) {
        break missingId;
      }

      id = R.id.item_inner_name;
      AppCompatTextView itemInnerName = rootView.findViewById(id);
      if (itemInnerName == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ItemPersonalPortraitInnerBinding((ConstraintLayout) rootView, itemInnerImage,
          itemInnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
