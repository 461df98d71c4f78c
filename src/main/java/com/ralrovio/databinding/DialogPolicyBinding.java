/*
 * Binds the dialog_policy layout, whose LinearLayout root must contain three TextViews. inflate
 * creates the view tree and delegates to bind. bind looks up the three ids in order and returns a
 * binding only when all are present; otherwise it throws NullPointerException with the resource
 * name of the missing one.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuTongYi;

  @NonNull
  public final TextView tvTongYi;

  @NonNull
  public final TextView tvXieyi;

  /**
   * All three TextView parameters share one type, so the argument order at the call in bind must
   * match this list, or views end up in the wrong fields.
   */
  private DialogPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuTongYi,
      @NonNull TextView tvTongYi, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.tvBuTongYi = tvBuTongYi;
    this.tvTongYi = tvTongYi;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the returned view is the layout root itself
    // and bind can cast it.
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bu_tong_yi;
      TextView tvBuTongYi = ViewBindings.findChildViewById(rootView, id);
      if (tvBuTongYi == null) {
        break missingId;
      }

      id = R.id.tv_tong_yi;
      TextView tvTongYi = ViewBindings.findChildViewById(rootView, id);
      if (tvTongYi == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      return new DialogPolicyBinding((LinearLayout) rootView, tvBuTongYi, tvTongYi, tvXieyi);
    }
    // Reached only through a break, when id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
