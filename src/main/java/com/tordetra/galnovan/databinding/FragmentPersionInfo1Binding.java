/*
 * Gives typed references to the views of the fragment_persion_info_1 layout. Both inflate
 * overloads end in bind, and bind can also take a root that was inflated elsewhere. bind looks up
 * twelve required views in a fixed order and builds the object only when it finds all of them, so
 * every public field is non-null once an instance exists. If a lookup fails, bind throws with the
 * name of the first id it did not find, and no instance is returned.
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

import com.tordetra.galnovan.R;
import com.tordetra.galnovan.view.stripeprogressbar.StripeProgressBar;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * The fields are final and set once by the private constructor, so a binding always refers to the
 * views of the one root it was built from. Inflating again gives a new binding rather than
 * updating this one.
 */
public final class FragmentPersionInfo1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivPersonalDwarfs;

  @NonNull
  public final AppCompatImageView ivPersonalStep1;

  @NonNull
  public final AppCompatImageView ivPersonalStep2;

  @NonNull
  public final AppCompatImageView ivPersonalStep3;

  /**
   * Although it sits with the image fields, this is typed as StripeProgressBar, so callers get
   * that class's methods and not AppCompatImageView's.
   */
  @NonNull
  public final StripeProgressBar ivProgressImage;

  @NonNull
  public final AppCompatImageView ivTopImage;

  @NonNull
  public final BLLinearLayout llInput;

  @NonNull
  public final BLTextView tvBirthday;

  /**
   * This is the only editable field here, a BLEditText. The other tv fields are BLTextView or
   * AppCompatTextView.
   */
  @NonNull
  public final BLEditText tvName;

  @NonNull
  public final BLTextView tvNation;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final AppCompatTextView tvTopText;

  /**
   * The constructor is private, so the only way to get an instance is bind, which passes in views
   * it has already checked for null.
   */
  private FragmentPersionInfo1Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivPersonalDwarfs, @NonNull AppCompatImageView ivPersonalStep1,
      @NonNull AppCompatImageView ivPersonalStep2, @NonNull AppCompatImageView ivPersonalStep3,
      @NonNull StripeProgressBar ivProgressImage, @NonNull AppCompatImageView ivTopImage,
      @NonNull BLLinearLayout llInput, @NonNull BLTextView tvBirthday, @NonNull BLEditText tvName,
      @NonNull BLTextView tvNation, @NonNull BLTextView tvNext,
      @NonNull AppCompatTextView tvTopText) {
    this.rootView = rootView;
    this.ivPersonalDwarfs = ivPersonalDwarfs;
    this.ivPersonalStep1 = ivPersonalStep1;
    this.ivPersonalStep2 = ivPersonalStep2;
    this.ivPersonalStep3 = ivPersonalStep3;
    this.ivProgressImage = ivProgressImage;
    this.ivTopImage = ivTopImage;
    this.llInput = llInput;
    this.tvBirthday = tvBirthday;
    this.tvName = tvName;
    this.tvNation = tvNation;
    this.tvNext = tvNext;
    this.tvTopText = tvTopText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersionInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersionInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater but attaching is always false, so LayoutInflater can make
    // the root's layout parameters from the parent without adding it. Attaching happens in a
    // separate step below.
    View root = inflater.inflate(R.layout.fragment_persion_info_1, parent, false);
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException, so any caller that attaches must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path runs bind, so a layout that lacks a required id fails right here at
    // inflation, not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentPersionInfo1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup uses break to jump to the error code after this labeled block. The
    // block's last statement returns, so the block can only be left through a break.
    missingId: {
      id = R.id.iv_personal_dwarfs;
      // findViewById searches rootView and its descendants. Because the method is generic, a view
      // that has this id but a different type fails with ClassCastException at this assignment
      // instead of giving null.
      AppCompatImageView ivPersonalDwarfs = rootView.findViewById(id);
      if (ivPersonalDwarfs == null) {
        break missingId;
      }

      id = R.id.iv_personal_step_1;
      AppCompatImageView ivPersonalStep1 = rootView.findViewById(id);
      if (ivPersonalStep1 == null) {
        break missingId;
      }

      id = R.id.iv_personal_step_2;
      AppCompatImageView ivPersonalStep2 = rootView.findViewById(id);
      if (ivPersonalStep2 == null) {
        break missingId;
      }

      id = R.id.iv_personal_step_3;
      AppCompatImageView ivPersonalStep3 = rootView.findViewById(id);
      if (ivPersonalStep3 == null) {
        break missingId;
      }

      id = R.id.iv_progress_image;
      StripeProgressBar ivProgressImage = rootView.findViewById(id);
      if (ivProgressImage == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      AppCompatImageView ivTopImage = rootView.findViewById(id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.ll_input;
      BLLinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      BLTextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BLEditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      BLTextView tvNation = rootView.findViewById(id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      AppCompatTextView tvTopText = rootView.findViewById(id);
      if (tvTopText == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, even after all twelve lookups have succeeded.
      return new FragmentPersionInfo1Binding((NestedScrollView) rootView, ivPersonalDwarfs,
          ivPersonalStep1, ivPersonalStep2, ivPersonalStep3, ivProgressImage, ivTopImage, llInput,
          tvBirthday, tvName, tvNation, tvNext, tvTopText);
    }
    // Turns the int id into a readable name, for example "com.tordetra.galnovan:id/tv_name". An id
    // with no matching resource makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. For example, if tv_name and tv_next are both absent,
    // the lookups stop at tv_name and the message names only tv_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
