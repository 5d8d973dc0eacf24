/*
 * Binds the activity_test layout, a LinearLayout root with ten TextViews, to one final field per
 * view. Both inflate overloads lead into bind, which resolves the ten ids in field order and
 * either returns a fully populated instance or throws, naming the first id it could not find. Each
 * field is a plain TextView, so the text shown in them is set by the caller after binding.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBasicAuthor;

  @NonNull
  public final TextView tvBasicData;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvEndSport;

  @NonNull
  public final TextView tvExtendAuthor;

  @NonNull
  public final TextView tvExtendData;

  @NonNull
  public final TextView tvHeartData;

  @NonNull
  public final TextView tvHeartEndData;

  @NonNull
  public final TextView tvStartSport;

  /**
   * Called only from bind after every lookup has succeeded, so each field is non-null for the
   * whole life of the instance.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBasicAuthor,
      @NonNull TextView tvBasicData, @NonNull TextView tvCancel, @NonNull TextView tvData,
      @NonNull TextView tvEndSport, @NonNull TextView tvExtendAuthor,
      @NonNull TextView tvExtendData, @NonNull TextView tvHeartData,
      @NonNull TextView tvHeartEndData, @NonNull TextView tvStartSport) {
    this.rootView = rootView;
    this.tvBasicAuthor = tvBasicAuthor;
    this.tvBasicData = tvBasicData;
    this.tvCancel = tvCancel;
    this.tvData = tvData;
    this.tvEndSport = tvEndSport;
    this.tvExtendAuthor = tvExtendAuthor;
    this.tvExtendData = tvExtendData;
    this.tvHeartData = tvHeartData;
    this.tvHeartEndData = tvHeartEndData;
    this.tvStartSport = tvStartSport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are dropped and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind to search, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // A null parent with attachToParent set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure message can name it.
    int id;
    // Leaving this labelled block early skips the constructor and reaches the throw; lookups run
    // in field order and stop at the first miss.
    missingId: {
      id = R.id.tvBasicAuthor;
      // findViewById also matches rootView itself; the result is cast to TextView, so a view of an
      // unrelated class throws ClassCastException.
      TextView tvBasicAuthor = rootView.findViewById(id);
      if (tvBasicAuthor == null) {
        break missingId;
      }

      id = R.id.tvBasicData;
      TextView tvBasicData = rootView.findViewById(id);
      if (tvBasicData == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvEndSport;
      TextView tvEndSport = rootView.findViewById(id);
      if (tvEndSport == null) {
        break missingId;
      }

      id = R.id.tvExtendAuthor;
      TextView tvExtendAuthor = rootView.findViewById(id);
      if (tvExtendAuthor == null) {
        break missingId;
      }

      id = R.id.tvExtendData;
      TextView tvExtendData = rootView.findViewById(id);
      if (tvExtendData == null) {
        break missingId;
      }

      id = R.id.tvHeartData;
      TextView tvHeartData = rootView.findViewById(id);
      if (tvHeartData == null) {
        break missingId;
      }

      id = R.id.tvHeartEndData;
      TextView tvHeartEndData = rootView.findViewById(id);
      if (tvHeartEndData == null) {
        break missingId;
      }

      id = R.id.tvStartSport;
      TextView tvStartSport = rootView.findViewById(id);
      if (tvStartSport == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed; throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityTestBinding((LinearLayout) rootView, tvBasicAuthor, tvBasicData, tvCancel,
          tvData, tvEndSport, tvExtendAuthor, tvExtendData, tvHeartData, tvHeartEndData,
          tvStartSport);
    }
    // getResourceName returns package:type/entry; a missing tvCancel, for example, gives a message
    // ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
