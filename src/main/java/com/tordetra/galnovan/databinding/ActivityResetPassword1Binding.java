/*
 * Holds typed references to the views of the activity_reset_password_1 layout so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind, and bind can also be called on a root that already exists. bind looks up every required
 * child by id in a fixed order and passes them all to the private constructor, so an instance
 * exists only when every view was found; otherwise it throws, naming the first missing id. The
 * mainContent child is wrapped in its own RegisterContentMainBinding rather than kept as a plain
 * view.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;
import com.noober.background.view.BLTextView;

public final class ActivityResetPassword1Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgTip;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final Guideline guideOutH1;

  @NonNull
  public final View line0;

  /**
   * Nested binding built from the view with id mainContent, so its children are reached through
   * this object instead of through a View field.
   */
  @NonNull
  public final RegisterContentMainBinding mainContent;

  @NonNull
  public final AppCompatImageView registerImage;

  @NonNull
  public final AppCompatTextView textTip;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNoAccount;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final BLTextView tvSubmit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each final field is set once here.
   */
  private ActivityResetPassword1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgTip, @NonNull CheckBox cbAgreement,
      @NonNull EditText editNickname, @NonNull Guideline guideOutH1, @NonNull View line0,
      @NonNull RegisterContentMainBinding mainContent, @NonNull AppCompatImageView registerImage,
      @NonNull AppCompatTextView textTip, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvNoAccount, @NonNull AppCompatTextView tvPolicy,
      @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.bgTip = bgTip;
    this.cbAgreement = cbAgreement;
    this.editNickname = editNickname;
    this.guideOutH1 = guideOutH1;
    this.line0 = line0;
    this.mainContent = mainContent;
    this.registerImage = registerImage;
    this.textTip = textTip;
    this.tvLogin = tvLogin;
    this.tvNoAccount = tvNoAccount;
    this.tvPolicy = tvPolicy;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPassword1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the layout file are not applied and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching is done
    // separately below, which lets bind receive the inflated root itself rather than the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_reset_password_1, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassword1Binding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception below; the first missing view in this order stops the search.
    missingId: {
      id = R.id.bgTip;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // breaking out.
      AppCompatImageView bgTip = rootView.findViewById(id);
      if (bgTip == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.editNickname;
      EditText editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.guide_out_h_1;
      Guideline guideOutH1 = rootView.findViewById(id);
      if (guideOutH1 == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = rootView.findViewById(id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.mainContent;
      View mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }
      // The nested binding is created as soon as mainContent is found, before register_image and
      // the later ids are checked.
      RegisterContentMainBinding binding_mainContent = RegisterContentMainBinding.bind(mainContent);

      id = R.id.register_image;
      AppCompatImageView registerImage = rootView.findViewById(id);
      if (registerImage == null) {
        break missingId;
      }

      id = R.id.textTip;
      AppCompatTextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNoAccount;
      AppCompatTextView tvNoAccount = rootView.findViewById(id);
      if (tvNoAccount == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AppCompatTextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityResetPassword1Binding((ConstraintLayout) rootView, bgTip, cbAgreement,
          editNickname, guideOutH1, line0, binding_mainContent, registerImage, textTip, tvLogin,
          tvNoAccount, tvPolicy, tvSubmit);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry; a missing
    // cbAgreement, for example, gives a message ending in id/cbAgreement.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
