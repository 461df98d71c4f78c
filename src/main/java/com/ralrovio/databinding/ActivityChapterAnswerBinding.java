/*
 * Binds the activity_chapter_answer layout: a LinearLayout root with twelve plain child views and
 * one included toolbar layout. The twelve views are an ImageView, two LinearLayouts, a
 * RecyclerView, seven TextViews and a bare View. The toolbar is found as a View and wrapped in its
 * own ToolbarBankBinding, so the toolbar field holds a nested binding rather than a view.
 * Inflation leads into bind, which performs thirteen lookups in a fixed order. bind builds the
 * binding only if all are found and otherwise throws for the first missing id.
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

public final class ActivityChapterAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoHu;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarBankBinding toolbar;

  @NonNull
  public final TextView tvBankKaSubmit;

  @NonNull
  public final TextView tvDaTiKa;

  @NonNull
  public final TextView tvMingCheng;

  @NonNull
  public final TextView tvShang;

  @NonNull
  public final TextView tvTiHao;

  @NonNull
  public final TextView tvXia;

  @NonNull
  public final TextView tvZong;

  @NonNull
  public final View viewSpot;

  /**
   * Private, so instances exist only after bind has found every view and built the toolbar's
   * nested binding.
   */
  private ActivityChapterAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoHu, @NonNull LinearLayout llCard, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rv, @NonNull ToolbarBankBinding toolbar,
      @NonNull TextView tvBankKaSubmit, @NonNull TextView tvDaTiKa, @NonNull TextView tvMingCheng,
      @NonNull TextView tvShang, @NonNull TextView tvTiHao, @NonNull TextView tvXia,
      @NonNull TextView tvZong, @NonNull View viewSpot) {
    this.rootView = rootView;
    this.ivMoHu = ivMoHu;
    this.llCard = llCard;
    this.llTop = llTop;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvBankKaSubmit = tvBankKaSubmit;
    this.tvDaTiKa = tvDaTiKa;
    this.tvMingCheng = tvMingCheng;
    this.tvShang = tvShang;
    this.tvTiHao = tvTiHao;
    this.tvXia = tvXia;
    this.tvZong = tvZong;
    this.viewSpot = viewSpot;
  }

  /**
   * Returns the root that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, leaving the returned root detached for the caller to place.
   */
  @NonNull
  public static ActivityChapterAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root that bind expects. A given parent only provides
    // layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_chapter_answer, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it identifies the first view in this
      // order that is absent.
      id = R.id.iv_mo_hu;
      ImageView ivMoHu = ViewBindings.findChildViewById(rootView, id);
      if (ivMoHu == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include's root is looked up as a plain View, because it is handed on whole to the
      // nested binding rather than stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This block has no catch, so any exception from ToolbarBankBinding.bind propagates out
      // unchanged instead of going through the missing-id message below. A missing view after this
      // point is reported only once the toolbar has been bound.
      ToolbarBankBinding binding_toolbar = ToolbarBankBinding.bind(toolbar);

      id = R.id.tv_bank_ka_submit;
      TextView tvBankKaSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBankKaSubmit == null) {
        break missingId;
      }

      id = R.id.tv_da_ti_ka;
      TextView tvDaTiKa = ViewBindings.findChildViewById(rootView, id);
      if (tvDaTiKa == null) {
        break missingId;
      }

      id = R.id.tv_ming_cheng;
      TextView tvMingCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvMingCheng == null) {
        break missingId;
      }

      id = R.id.tv_shang;
      TextView tvShang = ViewBindings.findChildViewById(rootView, id);
      if (tvShang == null) {
        break missingId;
      }

      id = R.id.tv_ti_hao;
      TextView tvTiHao = ViewBindings.findChildViewById(rootView, id);
      if (tvTiHao == null) {
        break missingId;
      }

      id = R.id.tv_xia;
      TextView tvXia = ViewBindings.findChildViewById(rootView, id);
      if (tvXia == null) {
        break missingId;
      }

      id = R.id.tv_zong;
      TextView tvZong = ViewBindings.findChildViewById(rootView, id);
      if (tvZong == null) {
        break missingId;
      }

      id = R.id.view_spot;
      // A plain View is enough here, because nothing beyond the View type is used for this field.
      View viewSpot = ViewBindings.findChildViewById(rootView, id);
      if (viewSpot == null) {
        break missingId;
      }

      // Reached after all thirteen lookups. The cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new ActivityChapterAnswerBinding((LinearLayout) rootView, ivMoHu, llCard, llTop, rv,
          binding_toolbar, tvBankKaSubmit, tvDaTiKa, tvMingCheng, tvShang, tvTiHao, tvXia, tvZong,
          viewSpot);
    }
    // Turns the failing id into its full resource name. If only view_spot is absent, the message
    // ends in id/view_spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
