/*
 * View binding for the tabbed scanner layout: back and light icons, a photo image with a text view
 * under the iv_photo_name id, a take-photo image, a SmartTabLayout, a bottom text and the
 * ZXingView. inflate builds the layout's views and hands the root to bind. bind looks up all eight
 * views by id under that root and keeps them in final fields.
 */
package cn.bingoogolapple.qrcode.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.tordetra.galnovan.R;
import com.tordetra.galnovan.base.view.smarttablayout.SmartTabLayout;

/**
 * Binding for R.layout.activity_qr_v2_scan.
 */
public final class ActivityQrV2ScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icLight;

  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * A text view, although its id is iv_photo_name.
   */
  @NonNull
  public final AppCompatTextView ivPhotoName;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvBottomMiddle;

  @NonNull
  public final ZXingView zxingview;

  private ActivityQrV2ScanBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icLight,
      @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatTextView ivPhotoName,
      @NonNull AppCompatImageView ivTakePhoto,
      @NonNull SmartTabLayout tabLayout,
      @NonNull AppCompatTextView tvBottomMiddle,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.icLight = icLight;
    this.ivPhoto = ivPhoto;
    this.ivPhotoName = ivPhotoName;
    this.ivTakePhoto = ivTakePhoto;
    this.tabLayout = tabLayout;
    this.tvBottomMiddle = tvBottomMiddle;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrV2ScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrV2ScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent supplies the layout params and the view is added only
    // below; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_v2_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrV2ScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, the earliest is
      // the one reported: with ic_light and zxingview both absent, the message names ic_light.
      id = R.id.ic_back;
      AppCompatImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_light;
      AppCompatImageView icLight = rootView.findViewById(id);
      if (icLight == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_name;
      // The assignment casts to the declared class, so a view of another class under this id
      // throws ClassCastException rather than taking the missing-view path.
      AppCompatTextView ivPhotoName = rootView.findViewById(id);
      if (ivPhotoName == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      AppCompatImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Looked up under the root like the others, so the tab layout must lie inside this layout's
      // own tree.
      SmartTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_middle;
      AppCompatTextView tvBottomMiddle = rootView.findViewById(id);
      if (tvBottomMiddle == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast needs the root to be a
      // FrameLayout.
      return new ActivityQrV2ScanBinding((FrameLayout) rootView, icBack, icLight, ivPhoto, ivPhotoName, ivTakePhoto, tabLayout, tvBottomMiddle, zxingview);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
