/*
 * Binds the activity_about layout, rooted at a LinearLayout, to eleven typed child references,
 * among them a NormalActionBar and a RelativeLayout. inflate builds the view tree and passes its
 * root to bind; bind resolves every child in a fixed order and returns the binding only when all
 * are found, otherwise it throws naming the first missing id.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalActionBar actionBar;

  @NonNull
  public final ImageView ivLauncher;

  /**
   * Typed RelativeLayout, so the view with id ll_phone in the layout must be one, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPhone;

  @NonNull
  public final TextView tvBeiAn;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDns;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvYinsi;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull NormalActionBar actionBar,
      @NonNull ImageView ivLauncher, @NonNull RelativeLayout llPhone, @NonNull TextView tvBeiAn,
      @NonNull TextView tvCopyright, @NonNull TextView tvDns, @NonNull TextView tvIntroduction,
      @NonNull TextView tvPhone, @NonNull TextView tvVersion, @NonNull TextView tvXieyi,
      @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivLauncher = ivLauncher;
    this.llPhone = llPhone;
    this.tvBeiAn = tvBeiAn;
    this.tvCopyright = tvCopyright;
    this.tvDns = tvDns;
    this.tvIntroduction = tvIntroduction;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
    this.tvXieyi = tvXieyi;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root itself comes back; a given parent only supplies
    // layout params, and when attachToParent is true that parent must be non-null because the root
    // is added to it next.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and a break jumps past the return, so the exception reports the
    // first missing child; if every view up to tv_copyright exists but tv_dns is absent, id is
    // R.id.tv_dns and tv_introduction onward are never searched.
    missingId: {
      id = R.id.action_bar;
      // The lookup's result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than taking the missing-view path.
      NormalActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      ImageView ivLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      RelativeLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_bei_an;
      TextView tvBeiAn = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiAn == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_dns;
      TextView tvDns = ViewBindings.findChildViewById(rootView, id);
      if (tvDns == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAboutBinding((LinearLayout) rootView, actionBar, ivLauncher, llPhone,
          tvBeiAn, tvCopyright, tvDns, tvIntroduction, tvPhone, tvVersion, tvXieyi, tvYinsi);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
