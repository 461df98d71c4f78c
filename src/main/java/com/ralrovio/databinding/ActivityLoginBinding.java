/*
 * Binds the activity_login layout, a LinearLayout root with fourteen required views: a CheckBox,
 * two EditTexts, two ImageViews, two nested LinearLayouts and seven TextViews. inflate creates the
 * tree, optionally adds it to a parent, and delegates to bind. bind finds each view by ID in
 * declaration order and only then builds the immutable holder. A layout missing any one of them
 * makes bind throw NullPointerException naming the first missing ID, so no partly filled binding
 * is returned.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type must match the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFanhuiWxdl;

  @NonNull
  public final LinearLayout llSjh;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvGetCode1;

  @NonNull
  public final TextView tvGetCode2;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginWx;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvQitaDlfs;

  @NonNull
  public final TextView tvYinsi;

  /**
   * The constructor is private, so instances come only from bind, and every field receives a view
   * already checked for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull ImageView ivFanhuiWxdl, @NonNull LinearLayout llSjh, @NonNull LinearLayout llWx,
      @NonNull TextView tvGetCode1, @NonNull TextView tvGetCode2, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginWx, @NonNull TextView tvProtocol, @NonNull TextView tvQitaDlfs,
      @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.cb = cb;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivFanhuiWxdl = ivFanhuiWxdl;
    this.llSjh = llSjh;
    this.llWx = llWx;
    this.tvGetCode1 = tvGetCode1;
    this.tvGetCode2 = tvGetCode2;
    this.tvLogin = tvLogin;
    this.tvLoginWx = tvLoginWx;
    this.tvProtocol = tvProtocol;
    this.tvQitaDlfs = tvQitaDlfs;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The caller adds getRoot() to the hierarchy itself,
    // for instance as an activity's content view.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, starting with cb. The order only decides which ID is reported
      // when several are missing.
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fanhui_wxdl;
      ImageView ivFanhuiWxdl = ViewBindings.findChildViewById(rootView, id);
      if (ivFanhuiWxdl == null) {
        break missingId;
      }

      id = R.id.ll_sjh;
      LinearLayout llSjh = ViewBindings.findChildViewById(rootView, id);
      if (llSjh == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      // Example: if et_code and tv_getCode1 were both absent, the break at et_code leaves id equal
      // to R.id.et_code, so tv_getCode1 is never searched and is not named.
      id = R.id.tv_getCode1;
      TextView tvGetCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode1 == null) {
        break missingId;
      }

      id = R.id.tv_getCode2;
      TextView tvGetCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode2 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_wx;
      TextView tvLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWx == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_qita_dlfs;
      TextView tvQitaDlfs = ViewBindings.findChildViewById(rootView, id);
      if (tvQitaDlfs == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      // The root is cast, not looked up. bind expects the view passed in to be the layout root
      // itself, and throws ClassCastException if it is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, cb, etCode, etPhone, ivClose,
          ivFanhuiWxdl, llSjh, llWx, tvGetCode1, tvGetCode2, tvLogin, tvLoginWx, tvProtocol,
          tvQitaDlfs, tvYinsi);
    }
    // This runs only after a break; the resolved name, for example com.ralrovio:id/et_code, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
