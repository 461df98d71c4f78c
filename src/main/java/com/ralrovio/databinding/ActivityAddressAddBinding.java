/*
 * Binds the activity_address_add layout, rooted at a LinearLayout, to fourteen typed views: three
 * EditTexts, two CheckBoxes, three ImageViews, three TextViews, two RelativeLayouts and a
 * LinearLayout. inflate builds the tree and forwards the root to bind, which looks up every view
 * in a fixed order and returns the binding only when all are present, otherwise throwing with the
 * first missing id.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReceiver;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Unlike the action bar layout's bar, this RelativeLayout is a child found by id, not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rlCustomizeBar;

  @NonNull
  public final RelativeLayout rlRegion;

  /**
   * Typed CheckBox, so the view under R.id.switchButton must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox switchButton;

  @NonNull
  public final TextView tvAddressWheel;

  /**
   * Typed ImageView, so the layout's tv_right element must be an ImageView; a TextView there would
   * fail the cast in bind.
   */
  @NonNull
  public final ImageView tvRight;

  @NonNull
  public final TextView tvSaveAddress;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddressAddBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull EditText etDetailAddress, @NonNull EditText etPhone, @NonNull EditText etReceiver,
      @NonNull ImageView ivBack, @NonNull ImageView ivRegion, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlCustomizeBar, @NonNull RelativeLayout rlRegion,
      @NonNull CheckBox switchButton, @NonNull TextView tvAddressWheel, @NonNull ImageView tvRight,
      @NonNull TextView tvSaveAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cb = cb;
    this.etDetailAddress = etDetailAddress;
    this.etPhone = etPhone;
    this.etReceiver = etReceiver;
    this.ivBack = ivBack;
    this.ivRegion = ivRegion;
    this.llBottom = llBottom;
    this.rlCustomizeBar = rlCustomizeBar;
    this.rlRegion = rlRegion;
    this.switchButton = switchButton;
    this.tvAddressWheel = tvAddressWheel;
    this.tvRight = tvRight;
    this.tvSaveAddress = tvSaveAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned; a given parent only supplies layout
    // params, and it must be non-null when attachToParent is true since the root is added to it
    // next.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from cb to tv_title; if et_receiver is missing, id holds
    // R.id.et_receiver when the break fires, so the exception names it and iv_back through
    // tv_title are skipped.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.et_detailAddress;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_receiver;
      EditText etReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etReceiver == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_region;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_customizeBar;
      RelativeLayout rlCustomizeBar = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomizeBar == null) {
        break missingId;
      }

      id = R.id.rl_region;
      RelativeLayout rlRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlRegion == null) {
        break missingId;
      }

      id = R.id.switchButton;
      CheckBox switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_addressWheel;
      TextView tvAddressWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressWheel == null) {
        break missingId;
      }

      id = R.id.tv_right;
      // The generic lookup is assigned to ImageView, so a view of another class under tv_right
      // throws ClassCastException here instead of taking the missing-view path.
      ImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_saveAddress;
      TextView tvSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the fourteen children are passed in declaration
      // order to the constructor.
      return new ActivityAddressAddBinding((LinearLayout) rootView, cb, etDetailAddress, etPhone,
          etReceiver, ivBack, ivRegion, llBottom, rlCustomizeBar, rlRegion, switchButton,
          tvAddressWheel, tvRight, tvSaveAddress, tvTitle);
    }
    // Converts the last stored id into its resource name for the message; a null result from any
    // lookup ends here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
