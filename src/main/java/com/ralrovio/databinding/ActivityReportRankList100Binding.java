/*
 * Binds the activity_report_rank_list_100 layout's nine required child views to typed public
 * fields under a LinearLayout root. Either inflate overload creates the view tree and hands its
 * root to bind. bind looks up each id in a fixed order and builds the holder through the private
 * constructor. If any view is absent it throws instead of returning a partly filled binding, so
 * every field of a returned instance is non-null and, being final, never changes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivityReportRankList100Binding implements ViewBinding {
  /**
   * Holds the same view bind received, narrowed to LinearLayout by the cast in bind, and exposed
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWd;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRenShu;

  @NonNull
  public final TextView tvWdFs;

  @NonNull
  public final TextView tvWdMc;

  @NonNull
  public final TextView tvWdPm;

  /**
   * Called only from bind, after all nine lookups succeed. Arguments are positional and several
   * share a type (three ImageView, four TextView), so swapping two in bind's call would still
   * compile but bind the wrong views.
   */
  private ActivityReportRankList100Binding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull ImageView ivWd, @NonNull RelativeLayout rl,
      @NonNull RecyclerView rv, @NonNull TextView tvRenShu, @NonNull TextView tvWdFs,
      @NonNull TextView tvWdMc, @NonNull TextView tvWdPm) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivWd = ivWd;
    this.rl = rl;
    this.rv = rv;
    this.tvRenShu = tvRenShu;
    this.tvWdFs = tvWdFs;
    this.tvWdMc = tvWdMc;
    this.tvWdPm = tvWdPm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportRankList100Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the layout's root element are not applied and the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportRankList100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams shape the root, while false stops the inflater from
    // attaching it. Attachment happens on the next line instead, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_report_rank_list_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportRankList100Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first absent view. For
    // example, if both iv_back and rv were absent, the message would name only iv_back, because rv
    // is never looked up.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wd;
      ImageView ivWd = ViewBindings.findChildViewById(rootView, id);
      if (ivWd == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_ren_shu;
      TextView tvRenShu = ViewBindings.findChildViewById(rootView, id);
      if (tvRenShu == null) {
        break missingId;
      }

      id = R.id.tv_wd_fs;
      TextView tvWdFs = ViewBindings.findChildViewById(rootView, id);
      if (tvWdFs == null) {
        break missingId;
      }

      id = R.id.tv_wd_mc;
      TextView tvWdMc = ViewBindings.findChildViewById(rootView, id);
      if (tvWdMc == null) {
        break missingId;
      }

      id = R.id.tv_wd_pm;
      TextView tvWdPm = ViewBindings.findChildViewById(rootView, id);
      if (tvWdPm == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, for example when
      // bind is given a view inflated from another layout.
      return new ActivityReportRankList100Binding((LinearLayout) rootView, iv, ivBack, ivWd, rl,
          rv, tvRenShu, tvWdFs, tvWdMc, tvWdPm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
