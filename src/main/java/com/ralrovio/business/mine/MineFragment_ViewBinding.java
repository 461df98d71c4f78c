package com.ralrovio.business.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ralrovio.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view7f090285;

  private View view7f090436;

  private View view7f090451;

  private View view7f090450;

  private View view7f090452;

  private View view7f0902e3;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.iv_tucao = Utils.findRequiredViewAsType(source, R.id.iv_tucao, "field 'iv_tucao'", ImageView.class);
    target.ll_a = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'll_a'", LinearLayout.class);
    target.rv_study = Utils.findRequiredViewAsType(source, R.id.rv_study, "field 'rv_study'", RecyclerView.class);
    target.rv_other = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", RecyclerView.class);
    target.tv_diff_day = Utils.findRequiredViewAsType(source, R.id.tv_diff_day, "field 'tv_diff_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'iv_setting'");
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_setting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myCourse, "method 'onViewClicked'");
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myCache, "method 'onViewClicked'");
    view7f090450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myHistory, "method 'onViewClicked'");
    view7f090452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fankui, "method 'onViewClicked'");
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.iv_tucao = null;
    target.ll_a = null;
    target.rv_study = null;
    target.rv_other = null;
    target.tv_diff_day = null;

    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f090452.setOnClickListener(null);
    view7f090452 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
  }
}
