/*
 * Maps the views of the activity_bind_phone layout that carry ids, including two EditText inputs,
 * onto final public fields. inflate builds the layout and delegates to bind. bind finds each child
 * by id in a fixed order and constructs the binding only when every one is present. On the first
 * absent id it throws a NullPointerException carrying that id's resource name. The root view is
 * cast to LinearLayout and exposed through getRoot.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is assigned once in the constructor and never replaced. The binding keeps no other
   * state, so reading input or adding listeners goes straight to these views.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvGetCode1;

  @NonNull
  public final TextView tvGetCode2;

  @NonNull
  public final TextView tvLogin;

  /**
   * Reachable only from bind, after all seven lookups have succeeded.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvGetCode1, @NonNull TextView tvGetCode2, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.tvGetCode1 = tvGetCode1;
    this.tvGetCode2 = tvGetCode2;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; getRoot can then be passed to setContentView.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here, and addView below does the attaching. That call requires a
    // non-null parent whenever attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the error path can report which one failed.
    int id;
    missingId: {
      id = R.id.et_code;
      // A null from findChildViewById means no descendant carries this id. That exits the block at
      // once, so later ids are not checked at all.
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // tv_getCode1 and tv_getCode2 are separate ids, and each is required on its own.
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

      // The cast of the root to LinearLayout throws a ClassCastException if the layout root has
      // another type.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etCode, etPhone, ivClose,
          rlTop, tvGetCode1, tvGetCode2, tvLogin);
    }
    // Example: with et_code present but et_phone missing, id is R.id.et_phone when the block
    // exits, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
