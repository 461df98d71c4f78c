/*
 * Holds typed references to the root LinearLayout and three required child views of the
 * dialog_pay_enquire layout. A caller can inflate the layout through either inflate overload or
 * wrap a view it already has with bind. Both routes end in bind, which looks up each child by id
 * and fails at once with the name of the first view it cannot find.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogPayEnquireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvQuXiao;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private DialogPayEnquireBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGb,
      @NonNull TextView tvBuy, @NonNull TextView tvQuXiao) {
    this.rootView = rootView;
    this.ivGb = ivGb;
    this.tvBuy = tvBuy;
    this.tvQuXiao = tvQuXiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayEnquireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayEnquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that root is the layout's own root and not parent,
    // which bind needs; any attach happens by hand below. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_pay_enquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayEnquireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_qu_xiao;
      TextView tvQuXiao = ViewBindings.findChildViewById(rootView, id);
      if (tvQuXiao == null) {
        break missingId;
      }

      return new DialogPayEnquireBinding((LinearLayout) rootView, ivGb, tvBuy, tvQuXiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
