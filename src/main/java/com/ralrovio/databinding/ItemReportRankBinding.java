/*
 * Wraps the item_report_rank layout: a LinearLayout root with two image views and three text
 * views. Callers inflate through either inflate method, both of which end in bind, or call bind on
 * a view they already have. bind fetches each child by id in a fixed order and returns a binding
 * only when all five exist. The first absent view ends the search and is named in the thrown
 * exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemReportRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPm;

  @NonNull
  public final ImageView ivTx;

  @NonNull
  public final TextView tvFs;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvPm;

  private ItemReportRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPm,
      @NonNull ImageView ivTx, @NonNull TextView tvFs, @NonNull TextView tvMc,
      @NonNull TextView tvPm) {
    this.rootView = rootView;
    this.ivPm = ivPm;
    this.ivTx = ivTx;
    this.tvFs = tvFs;
    this.tvMc = tvMc;
    this.tvPm = tvPm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_report_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportRankBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    // iv_pm and tv_pm are separate ids, one for an image view and one for a text view, so the
    // layout must contain both.
    missingId: {
      id = R.id.iv_pm;
      ImageView ivPm = ViewBindings.findChildViewById(rootView, id);
      if (ivPm == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      ImageView ivTx = ViewBindings.findChildViewById(rootView, id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.tv_fs;
      TextView tvFs = ViewBindings.findChildViewById(rootView, id);
      if (tvFs == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_pm;
      TextView tvPm = ViewBindings.findChildViewById(rootView, id);
      if (tvPm == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, and any other root class throws ClassCastException.
      return new ItemReportRankBinding((LinearLayout) rootView, ivPm, ivTx, tvFs, tvMc, tvPm);
    }
    // Uses the id left by the last assignment. For example, it is tv_mc when iv_pm, iv_tx and
    // tv_fs were found but tv_mc was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
