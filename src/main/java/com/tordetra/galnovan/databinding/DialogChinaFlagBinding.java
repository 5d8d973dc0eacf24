/*
 * Binds the dialog_china_flag layout, a CardView root holding a ConstraintLayout Group, two
 * AppCompatImageViews, an AppCompatTextView and four BLTextViews. The inflate overloads hand the
 * tree to bind, which checks eight ids in a fixed order and throws naming the first missing one,
 * so a returned binding has all eight fields set. The Group is held like any other view, though
 * ConstraintLayout uses a Group to apply visibility to the views it references.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class DialogChinaFlagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Group groupTwoButtons;

  @NonNull
  public final AppCompatImageView imageBackgroud;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final BLTextView tvLeft;

  @NonNull
  public final BLTextView tvRight;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final BLTextView tvTitle;

  private DialogChinaFlagBinding(@NonNull CardView rootView, @NonNull Group groupTwoButtons,
      @NonNull AppCompatImageView imageBackgroud, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatTextView textContent, @NonNull BLTextView tvLeft,
      @NonNull BLTextView tvRight, @NonNull BLTextView tvSave, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.groupTwoButtons = groupTwoButtons;
    this.imageBackgroud = imageBackgroud;
    this.imageClose = imageClose;
    this.textContent = textContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChinaFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChinaFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached; when attachToParent is true
    // it is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_china_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChinaFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id unchanged, so the message names only the first gap: a
    // layout missing both image_close and tv_save reports image_close, since it is checked third
    // and tv_save seventh.
    missingId: {
      id = R.id.group_two_buttons;
      Group groupTwoButtons = rootView.findViewById(id);
      if (groupTwoButtons == null) {
        break missingId;
      }

      // The field imageBackgroud and the id image_backgroud share one spelling; a change to the id
      // in the layout must be matched by the R.id reference here.
      id = R.id.image_backgroud;
      AppCompatImageView imageBackgroud = rootView.findViewById(id);
      if (imageBackgroud == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_content;
      AppCompatTextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BLTextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BLTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BLTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; the cast throws ClassCastException if the root is
      // not a CardView.
      return new DialogChinaFlagBinding((CardView) rootView, groupTwoButtons, imageBackgroud,
          imageClose, textContent, tvLeft, tvRight, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
