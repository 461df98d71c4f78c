/*
 * Binds activity_offline_setting, exposing a NormalActionBar, two RadioButtons, two plain Views
 * and three TextViews under a LinearLayout root. inflate produces the tree, and bind walks the
 * eight IDs in a fixed order, throwing NullPointerException that names the first absent one. A
 * returned binding therefore has every field filled.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public final class ActivityOfflineSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so if the view under action_bar is not a NormalActionBar, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NormalActionBar actionBar;

  @NonNull
  public final RadioButton rbSd;

  @NonNull
  public final RadioButton rbZhu;

  /**
   * rl1 and rl2 are exposed only as View; code that needs a more specific widget API must cast
   * them itself.
   */
  @NonNull
  public final View rl1;

  @NonNull
  public final View rl2;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSdSize;

  @NonNull
  public final TextView tvSize;

  private ActivityOfflineSettingBinding(@NonNull LinearLayout rootView,
      @NonNull NormalActionBar actionBar, @NonNull RadioButton rbSd, @NonNull RadioButton rbZhu,
      @NonNull View rl1, @NonNull View rl2, @NonNull TextView tvPath, @NonNull TextView tvSdSize,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rbSd = rbSd;
    this.rbZhu = rbZhu;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.tvPath = tvPath;
    this.tvSdSize = tvSdSize;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; if attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_offline_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      NormalActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rb_sd;
      RadioButton rbSd = ViewBindings.findChildViewById(rootView, id);
      if (rbSd == null) {
        break missingId;
      }

      id = R.id.rb_zhu;
      RadioButton rbZhu = ViewBindings.findChildViewById(rootView, id);
      if (rbZhu == null) {
        break missingId;
      }

      // rl_1 and rl_2 are required like the others even though they are held as plain View, so
      // their absence still triggers the missing-ID error.
      id = R.id.rl_1;
      View rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      View rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_sd_size;
      TextView tvSdSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSdSize == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast still requires the root itself to be a LinearLayout, or
      // it throws ClassCastException.
      return new ActivityOfflineSettingBinding((LinearLayout) rootView, actionBar, rbSd, rbZhu, rl1,
          rl2, tvPath, tvSdSize, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
