/*
 * Holds the six required views of frg_report_rank, an ImageView, a RecyclerView and four
 * TextViews, beneath a LinearLayout root. The two inflate entry points create the tree and
 * delegate to bind, which is the only path to the constructor. bind tries the ids in field order
 * and stops at the first one it cannot find. A single exception therefore reports one missing id,
 * even when several are absent.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

/**
 * Binding for R.layout.frg_report_rank.
 */
public final class FrgReportRankBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; bind performs the one cast when
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWd;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWdFs;

  @NonNull
  public final TextView tvWdMc;

  @NonNull
  public final TextView tvWdPm;

  private FrgReportRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWd, @NonNull RecyclerView rv, @NonNull TextView tvTips, @NonNull TextView tvWdFs, @NonNull TextView tvWdMc, @NonNull TextView tvWdPm) {
    this.rootView = rootView;
    this.ivWd = ivWd;
    this.rv = rv;
    this.tvTips = tvTips;
    this.tvWdFs = tvWdFs;
    this.tvWdMc = tvWdMc;
    this.tvWdPm = tvWdPm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent for layout params; the three-argument form supplies
   * one.
   */
  @NonNull
  public static FrgReportRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgReportRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_report_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgReportRankBinding bind(@NonNull View rootView) {
    // Acts as the error cursor: every lookup assigns it first, so after a break it identifies the
    // view that was null.
    int id;
    missingId: {
      id = R.id.iv_wd;
      ImageView ivWd = ViewBindings.findChildViewById(rootView, id);
      if (ivWd == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Fourth lookup, after tv_tips. If tv_wd_fs and tv_wd_pm are both missing, only tv_wd_fs is
      // reported because the block exits here.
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

      // All six lookups succeeded, and the constructor only stores the references.
      return new FrgReportRankBinding((LinearLayout) rootView, ivWd, rv, tvTips, tvWdFs, tvWdMc, tvWdPm);
    }
    // Converts the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
