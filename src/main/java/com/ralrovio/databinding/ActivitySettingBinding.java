/*
 * Binds the activity_setting layout, whose LinearLayout root holds 24 required child views: a
 * NormalActionBar, three CheckBoxes, one ImageView, fourteen RelativeLayouts and five TextViews.
 * The inflate overloads create the tree and always end in bind. bind looks up each id in a fixed
 * sequence and stops at the first absent one with an exception naming it; otherwise it passes all
 * 24 views to the private constructor. A returned instance therefore has every field set, and
 * since the fields are final, the same views stay bound for its lifetime.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup for this field is assigned to NormalActionBar, so the layout must declare that
   * class, or a subclass, at action_bar. Any other view type there makes the generic lookup's
   * implicit cast throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NormalActionBar actionBar;

  @NonNull
  public final CheckBox cbNight;

  /**
   * Typed CheckBox despite the iv prefix, as is ivTogglePaper below, so checked state and change
   * listeners go through the CheckBox API.
   */
  @NonNull
  public final CheckBox ivToggleNetwork;

  @NonNull
  public final CheckBox ivTogglePaper;

  /**
   * Unlike the two fields above, this one is an ImageView, so it has no checked state.
   */
  @NonNull
  public final ImageView ivUpdata;

  /**
   * This and the thirteen RelativeLayout fields after it share one type. Only their position in
   * the constructor call ties each one to its id.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlBindWx;

  @NonNull
  public final RelativeLayout rlBoFang;

  @NonNull
  public final RelativeLayout rlCheXiaoYs;

  @NonNull
  public final RelativeLayout rlGrxxGx;

  @NonNull
  public final RelativeLayout rlGrxxqd;

  @NonNull
  public final RelativeLayout rlOffline;

  @NonNull
  public final RelativeLayout rlQuanXian;

  @NonNull
  public final RelativeLayout rlQxqd;

  @NonNull
  public final RelativeLayout rlTongzhi;

  @NonNull
  public final RelativeLayout rlUpdata;

  @NonNull
  public final RelativeLayout rlYinSiZc;

  @NonNull
  public final RelativeLayout rlZhsz;

  @NonNull
  public final RelativeLayout rlZiti;

  @NonNull
  public final TextView tvIsBindWx;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUpdata;

  @NonNull
  public final TextView tvXinbanben;

  @NonNull
  public final TextView tvZhsz;

  /**
   * All 24 views arrive by position. Fourteen share RelativeLayout and five share TextView, so the
   * compiler cannot catch two of them swapped in bind's call, and that argument list must keep
   * this exact order.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull NormalActionBar actionBar, @NonNull CheckBox cbNight,
      @NonNull CheckBox ivToggleNetwork, @NonNull CheckBox ivTogglePaper,
      @NonNull ImageView ivUpdata, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlBindWx, @NonNull RelativeLayout rlBoFang,
      @NonNull RelativeLayout rlCheXiaoYs, @NonNull RelativeLayout rlGrxxGx,
      @NonNull RelativeLayout rlGrxxqd, @NonNull RelativeLayout rlOffline,
      @NonNull RelativeLayout rlQuanXian, @NonNull RelativeLayout rlQxqd,
      @NonNull RelativeLayout rlTongzhi, @NonNull RelativeLayout rlUpdata,
      @NonNull RelativeLayout rlYinSiZc, @NonNull RelativeLayout rlZhsz,
      @NonNull RelativeLayout rlZiti, @NonNull TextView tvIsBindWx, @NonNull TextView tvLogout,
      @NonNull TextView tvUpdata, @NonNull TextView tvXinbanben, @NonNull TextView tvZhsz) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbNight = cbNight;
    this.ivToggleNetwork = ivToggleNetwork;
    this.ivTogglePaper = ivTogglePaper;
    this.ivUpdata = ivUpdata;
    this.rlAbout = rlAbout;
    this.rlBindWx = rlBindWx;
    this.rlBoFang = rlBoFang;
    this.rlCheXiaoYs = rlCheXiaoYs;
    this.rlGrxxGx = rlGrxxGx;
    this.rlGrxxqd = rlGrxxqd;
    this.rlOffline = rlOffline;
    this.rlQuanXian = rlQuanXian;
    this.rlQxqd = rlQxqd;
    this.rlTongzhi = rlTongzhi;
    this.rlUpdata = rlUpdata;
    this.rlYinSiZc = rlYinSiZc;
    this.rlZhsz = rlZhsz;
    this.rlZiti = rlZiti;
    this.tvIsBindWx = tvIsBindWx;
    this.tvLogout = tvLogout;
    this.tvUpdata = tvUpdata;
    this.tvXinbanben = tvXinbanben;
    this.tvZhsz = tvZhsz;
  }

  /**
   * The return type is narrower than ViewBinding's View, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams while the inflater is told not to attach it. The
    // conditional addView then does the attaching, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so on break it identifies the first absent view. With
    // 24 sequential checks, a layout missing both rl_offline and tv_logout reports only
    // rl_offline. The second error shows up only after the first is fixed.
    missingId: {
      id = R.id.action_bar;
      NormalActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_night;
      CheckBox cbNight = ViewBindings.findChildViewById(rootView, id);
      if (cbNight == null) {
        break missingId;
      }

      // The variable type must match the layout's element: if another widget type sits at this id,
      // the generic lookup's cast throws ClassCastException, a failure separate from the
      // missing-view path.
      id = R.id.iv_toggle_network;
      CheckBox ivToggleNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleNetwork == null) {
        break missingId;
      }

      id = R.id.iv_toggle_paper;
      CheckBox ivTogglePaper = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePaper == null) {
        break missingId;
      }

      id = R.id.iv_updata;
      ImageView ivUpdata = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdata == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_bind_wx;
      RelativeLayout rlBindWx = ViewBindings.findChildViewById(rootView, id);
      if (rlBindWx == null) {
        break missingId;
      }

      id = R.id.rl_bo_fang;
      RelativeLayout rlBoFang = ViewBindings.findChildViewById(rootView, id);
      if (rlBoFang == null) {
        break missingId;
      }

      id = R.id.rl_che_xiao_ys;
      RelativeLayout rlCheXiaoYs = ViewBindings.findChildViewById(rootView, id);
      if (rlCheXiaoYs == null) {
        break missingId;
      }

      id = R.id.rl_grxx_gx;
      RelativeLayout rlGrxxGx = ViewBindings.findChildViewById(rootView, id);
      if (rlGrxxGx == null) {
        break missingId;
      }

      id = R.id.rl_grxxqd;
      RelativeLayout rlGrxxqd = ViewBindings.findChildViewById(rootView, id);
      if (rlGrxxqd == null) {
        break missingId;
      }

      id = R.id.rl_offline;
      RelativeLayout rlOffline = ViewBindings.findChildViewById(rootView, id);
      if (rlOffline == null) {
        break missingId;
      }

      id = R.id.rl_quan_xian;
      RelativeLayout rlQuanXian = ViewBindings.findChildViewById(rootView, id);
      if (rlQuanXian == null) {
        break missingId;
      }

      id = R.id.rl_qxqd;
      RelativeLayout rlQxqd = ViewBindings.findChildViewById(rootView, id);
      if (rlQxqd == null) {
        break missingId;
      }

      id = R.id.rl_tongzhi;
      RelativeLayout rlTongzhi = ViewBindings.findChildViewById(rootView, id);
      if (rlTongzhi == null) {
        break missingId;
      }

      id = R.id.rl_updata;
      RelativeLayout rlUpdata = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdata == null) {
        break missingId;
      }

      id = R.id.rl_yin_si_zc;
      RelativeLayout rlYinSiZc = ViewBindings.findChildViewById(rootView, id);
      if (rlYinSiZc == null) {
        break missingId;
      }

      id = R.id.rl_zhsz;
      RelativeLayout rlZhsz = ViewBindings.findChildViewById(rootView, id);
      if (rlZhsz == null) {
        break missingId;
      }

      id = R.id.rl_ziti;
      RelativeLayout rlZiti = ViewBindings.findChildViewById(rootView, id);
      if (rlZiti == null) {
        break missingId;
      }

      id = R.id.tv_is_bind_wx;
      TextView tvIsBindWx = ViewBindings.findChildViewById(rootView, id);
      if (tvIsBindWx == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_updata;
      TextView tvUpdata = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdata == null) {
        break missingId;
      }

      id = R.id.tv_xinbanben;
      TextView tvXinbanben = ViewBindings.findChildViewById(rootView, id);
      if (tvXinbanben == null) {
        break missingId;
      }

      id = R.id.tv_zhsz;
      TextView tvZhsz = ViewBindings.findChildViewById(rootView, id);
      if (tvZhsz == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Binding a view from a layout with a
      // different root type throws ClassCastException even if all 24 ids are found.
      return new ActivitySettingBinding((LinearLayout) rootView, actionBar, cbNight,
          ivToggleNetwork, ivTogglePaper, ivUpdata, rlAbout, rlBindWx, rlBoFang, rlCheXiaoYs,
          rlGrxxGx, rlGrxxqd, rlOffline, rlQuanXian, rlQxqd, rlTongzhi, rlUpdata, rlYinSiZc, rlZhsz,
          rlZiti, tvIsBindWx, tvLogout, tvUpdata, tvXinbanben, tvZhsz);
    }
    // The resources come from rootView itself, so no separate Context is needed, and the name
    // comes from the same resources that define the ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
