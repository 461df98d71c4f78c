/*
 * Binds the activity_scan_code_tv layout, a RelativeLayout root holding a TextView and a ZXingView
 * from the cn.bingoogolapple.qrcode library. Inflation always ends in bind, which checks both ids
 * in order and builds the holder only when both are present, so callers never receive a binding
 * with a null field.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ralrovio.R;

public final class ActivityScanCodeTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTv;

  @NonNull
  public final ZXingView zxingview;

  private ActivityScanCodeTvBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTv,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.tvTv = tvTv;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent applies its LayoutParams to the root, while attachment waits for the
    // addView call below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_code_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeTvBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // tv_tv is checked before zxingview, so when both are absent the exception names tv_tv.
    missingId: {
      id = R.id.tv_tv;
      TextView tvTv = ViewBindings.findChildViewById(rootView, id);
      if (tvTv == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityScanCodeTvBinding((RelativeLayout) rootView, tvTv, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
