/*
 * Binds the dialog_ip_changed layout, a LinearLayout root with three input fields, a text label
 * for each input, and three further text views bound as tv_clear, tv_close and tv_submit. The
 * inputs and labels come in matching api, h5 and socket pairs. Both inflate overloads pass the
 * inflated root to bind, which finds all nine children by ID and throws naming the first one it
 * cannot find.
 */
package com.tordetra.galnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordetra.galnovan.R;

public final class DialogIpChangedBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of three EditText inputs, alongside etH5Ip and etSocketIp.
   */
  @NonNull
  public final EditText etApiIp;

  @NonNull
  public final EditText etH5Ip;

  @NonNull
  public final EditText etSocketIp;

  /**
   * Label paired with etApiIp; tvH5Ip and tvSocketIp label the other two inputs.
   */
  @NonNull
  public final AppCompatTextView tvApiIp;

  /**
   * Plain TextView like tvClose and tvSubmit, unlike the AppCompatTextView labels; the declared
   * type must match the view in the layout or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final AppCompatTextView tvH5Ip;

  @NonNull
  public final AppCompatTextView tvSocketIp;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters run in alphabetical field order; the three EditTexts share a type, as do several
   * text views, so a swapped argument compiles without error and binds the wrong view.
   */
  private DialogIpChangedBinding(@NonNull LinearLayout rootView, @NonNull EditText etApiIp,
      @NonNull EditText etH5Ip, @NonNull EditText etSocketIp, @NonNull AppCompatTextView tvApiIp,
      @NonNull TextView tvClear, @NonNull TextView tvClose, @NonNull AppCompatTextView tvH5Ip,
      @NonNull AppCompatTextView tvSocketIp, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etApiIp = etApiIp;
    this.etH5Ip = etH5Ip;
    this.etSocketIp = etSocketIp;
    this.tvApiIp = tvApiIp;
    this.tvClear = tvClear;
    this.tvClose = tvClose;
    this.tvH5Ip = tvH5Ip;
    this.tvSocketIp = tvSocketIp;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, giving the root no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps inflate from attaching so that it returns the LinearLayout root that bind needs; the
    // caller's attachToParent flag is applied afterwards by addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_ip_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpChangedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // All three inputs are checked before any text view, so a layout missing both et_socket_ip and
    // tv_clear reports et_socket_ip.
    missingId: {
      id = R.id.et_api_ip;
      EditText etApiIp = rootView.findViewById(id);
      if (etApiIp == null) {
        break missingId;
      }

      id = R.id.et_h5_ip;
      EditText etH5Ip = rootView.findViewById(id);
      if (etH5Ip == null) {
        break missingId;
      }

      id = R.id.et_socket_ip;
      EditText etSocketIp = rootView.findViewById(id);
      if (etSocketIp == null) {
        break missingId;
      }

      id = R.id.tv_api_ip;
      AppCompatTextView tvApiIp = rootView.findViewById(id);
      if (tvApiIp == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_h5_ip;
      AppCompatTextView tvH5Ip = rootView.findViewById(id);
      if (tvH5Ip == null) {
        break missingId;
      }

      id = R.id.tv_socket_ip;
      AppCompatTextView tvSocketIp = rootView.findViewById(id);
      if (tvSocketIp == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogIpChangedBinding((LinearLayout) rootView, etApiIp, etH5Ip, etSocketIp,
          tvApiIp, tvClear, tvClose, tvH5Ip, tvSocketIp, tvSubmit);
    }
    // Resolves the ID left from the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
