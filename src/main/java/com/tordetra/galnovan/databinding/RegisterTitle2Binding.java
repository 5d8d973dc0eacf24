/*
 * Binds the register_title2 layout to typed view fields. Either inflate overload builds the view
 * tree and hands its root to bind, which finds each required child by id and creates the binding
 * only when all of them are present.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class RegisterTitle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMyself;

  @NonNull
  public final ImageView imageFamily;

  @NonNull
  public final ConstraintLayout titleContent2;

  private RegisterTitle2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMyself,
      @NonNull ImageView imageFamily, @NonNull ConstraintLayout titleContent2) {
    this.rootView = rootView;
    this.btnMyself = btnMyself;
    this.imageFamily = imageFamily;
    this.titleContent2 = titleContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by hand below, so passing true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.register_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterTitle2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_myself;
      ImageView btnMyself = rootView.findViewById(id);
      if (btnMyself == null) {
        break missingId;
      }

      id = R.id.image_family;
      ImageView imageFamily = rootView.findViewById(id);
      if (imageFamily == null) {
        break missingId;
      }

      // The root is itself the titleContent2 view, so this field and getRoot() return one object;
      // a root that is not a ConstraintLayout fails the cast with a ClassCastException.
      ConstraintLayout titleContent2 = (ConstraintLayout) rootView;

      return new RegisterTitle2Binding((ConstraintLayout) rootView, btnMyself, imageFamily,
          titleContent2);
    }
    // Reached only by a break, with id still holding the failed lookup, so a missing image_family
    // yields its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
