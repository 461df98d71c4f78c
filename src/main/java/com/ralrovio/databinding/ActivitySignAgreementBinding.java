/*
 * Binds the activity_sign_agreement layout, a RelativeLayout root holding a LinearLayout, three
 * TextViews and an X5WebView, to public final fields. Both inflate overloads produce the tree and
 * delegate to bind. bind looks up the five ids in order and throws on the first absent one, so
 * every returned instance is complete.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.X5WebView;

public final class ActivitySignAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llQianShu;

  @NonNull
  public final TextView tvDaoJiShi;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTiShi;

  /**
   * X5WebView is a project widget; the binding only finds it and loads nothing into it.
   */
  @NonNull
  public final X5WebView webviewX5;

  /**
   * The three TextView parameters share a type, so their order in bind's call must match this
   * list; a swap would compile and bind the wrong views.
   */
  private ActivitySignAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llQianShu, @NonNull TextView tvDaoJiShi, @NonNull TextView tvNum,
      @NonNull TextView tvTiShi, @NonNull X5WebView webviewX5) {
    this.rootView = rootView;
    this.llQianShu = llQianShu;
    this.tvDaoJiShi = tvDaoJiShi;
    this.tvNum = tvNum;
    this.tvTiShi = tvTiShi;
    this.webviewX5 = webviewX5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored and the tree stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The ids are checked from ll_qian_shu through webview_x5. If tv_num and webview_x5 were both
    // absent, the message would name tv_num.
    missingId: {
      id = R.id.ll_qian_shu;
      LinearLayout llQianShu = ViewBindings.findChildViewById(rootView, id);
      if (llQianShu == null) {
        break missingId;
      }

      id = R.id.tv_dao_ji_shi;
      TextView tvDaoJiShi = ViewBindings.findChildViewById(rootView, id);
      if (tvDaoJiShi == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_ti_shi;
      TextView tvTiShi = ViewBindings.findChildViewById(rootView, id);
      if (tvTiShi == null) {
        break missingId;
      }

      id = R.id.webview_x5;
      X5WebView webviewX5 = ViewBindings.findChildViewById(rootView, id);
      if (webviewX5 == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySignAgreementBinding((RelativeLayout) rootView, llQianShu, tvDaoJiShi,
          tvNum, tvTiShi, webviewX5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
