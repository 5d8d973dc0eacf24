/*
 * Binds the activity_health_auth layout: a LinearLayout root holding a back icon, confirm and
 * retry buttons, title and description texts, and a nested LinearLayout. inflate creates the view
 * tree, and bind resolves the seven child IDs in order, returning a binding only when all of them
 * are found.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityHealthAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView healthAuthBackIcon;

  @NonNull
  public final Button healthAuthConfirm;

  @NonNull
  public final TextView healthAuthDesc;

  @NonNull
  public final TextView healthAuthDescTitle;

  @NonNull
  public final Button healthAuthRetry;

  @NonNull
  public final TextView healthAuthTitle;

  /**
   * This is distinct from rootView: it is a child LinearLayout found by its own ID, not the root.
   */
  @NonNull
  public final LinearLayout healthContext;

  private ActivityHealthAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView healthAuthBackIcon, @NonNull Button healthAuthConfirm,
      @NonNull TextView healthAuthDesc, @NonNull TextView healthAuthDescTitle,
      @NonNull Button healthAuthRetry, @NonNull TextView healthAuthTitle,
      @NonNull LinearLayout healthContext) {
    this.rootView = rootView;
    this.healthAuthBackIcon = healthAuthBackIcon;
    this.healthAuthConfirm = healthAuthConfirm;
    this.healthAuthDesc = healthAuthDesc;
    this.healthAuthDescTitle = healthAuthDescTitle;
    this.healthAuthRetry = healthAuthRetry;
    this.healthAuthTitle = healthAuthTitle;
    this.healthContext = healthContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree, so the caller must attach getRoot itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and adding happens in the
    // next step; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_health_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before it searches, so a break leaves id naming the first view that
    // was not found. For example, if health_auth_retry is absent, the first four lookups succeed
    // and the message names health_auth_retry.
    missingId: {
      id = R.id.health_auth_back_icon;
      ImageView healthAuthBackIcon = rootView.findViewById(id);
      if (healthAuthBackIcon == null) {
        break missingId;
      }

      id = R.id.health_auth_confirm;
      Button healthAuthConfirm = rootView.findViewById(id);
      if (healthAuthConfirm == null) {
        break missingId;
      }

      id = R.id.health_auth_desc;
      TextView healthAuthDesc = rootView.findViewById(id);
      if (healthAuthDesc == null) {
        break missingId;
      }

      id = R.id.health_auth_desc_title;
      TextView healthAuthDescTitle = rootView.findViewById(id);
      if (healthAuthDescTitle == null) {
        break missingId;
      }

      id = R.id.health_auth_retry;
      Button healthAuthRetry = rootView.findViewById(id);
      if (healthAuthRetry == null) {
        break missingId;
      }

      id = R.id.health_auth_title;
      TextView healthAuthTitle = rootView.findViewById(id);
      if (healthAuthTitle == null) {
        break missingId;
      }

      id = R.id.health_context;
      LinearLayout healthContext = rootView.findViewById(id);
      if (healthContext == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new ActivityHealthAuthBinding((LinearLayout) rootView, healthAuthBackIcon,
          healthAuthConfirm, healthAuthDesc, healthAuthDescTitle, healthAuthRetry, healthAuthTitle,
          healthContext);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
