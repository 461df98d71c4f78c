/*
 * Wraps the item_chapter_answer_case layout, which has a LinearLayout root, and gives typed
 * references to eight required children, two of them project widget types. Both inflate overloads
 * funnel into bind. bind checks the children in a fixed order and either returns a holder whose
 * fields never change or throws, naming the first missing ID.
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
import com.ralrovio.widgets.InterceptableHorizontalRecyclerView;
import com.ralrovio.widgets.splitview.SplitPaneLayout;

public final class ItemChapterAnswerCaseBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It is never one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoHu;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final InterceptableHorizontalRecyclerView rvChild;

  @NonNull
  public final SplitPaneLayout splitLayout;

  @NonNull
  public final TextView tvDry;

  @NonNull
  public final TextView tvMingCheng;

  @NonNull
  public final TextView tvTiHao;

  @NonNull
  public final TextView tvZong;

  /**
   * Private, so only bind creates instances. Several neighbouring parameters share a type, so a
   * swapped argument would still compile; keep the order in step with the call at the end of bind.
   */
  private ItemChapterAnswerCaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoHu,
      @NonNull LinearLayout llTop, @NonNull InterceptableHorizontalRecyclerView rvChild,
      @NonNull SplitPaneLayout splitLayout, @NonNull TextView tvDry, @NonNull TextView tvMingCheng,
      @NonNull TextView tvTiHao, @NonNull TextView tvZong) {
    this.rootView = rootView;
    this.ivMoHu = ivMoHu;
    this.llTop = llTop;
    this.rvChild = rvChild;
    this.splitLayout = splitLayout;
    this.tvDry = tvDry;
    this.tvMingCheng = tvMingCheng;
    this.tvTiHao = tvTiHao;
    this.tvZong = tvZong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterAnswerCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment. The caller then adds
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterAnswerCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root by hand. With attach
    // true the inflater would return the parent, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.item_chapter_answer_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterAnswerCaseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each block writes id before its lookup, so a break leaves id naming the child that was just
    // not found. The order of the blocks decides which ID is reported when several are absent.
    missingId: {
      id = R.id.iv_mo_hu;
      ImageView ivMoHu = ViewBindings.findChildViewById(rootView, id);
      if (ivMoHu == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_child;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of another class under rv_child raises ClassCastException here, not the
      // missing-view error.
      InterceptableHorizontalRecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.split_layout;
      SplitPaneLayout splitLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitLayout == null) {
        break missingId;
      }

      id = R.id.tv_dry;
      TextView tvDry = ViewBindings.findChildViewById(rootView, id);
      if (tvDry == null) {
        break missingId;
      }

      id = R.id.tv_ming_cheng;
      TextView tvMingCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvMingCheng == null) {
        break missingId;
      }

      id = R.id.tv_ti_hao;
      TextView tvTiHao = ViewBindings.findChildViewById(rootView, id);
      if (tvTiHao == null) {
        break missingId;
      }

      id = R.id.tv_zong;
      TextView tvZong = ViewBindings.findChildViewById(rootView, id);
      if (tvZong == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast of the root to LinearLayout is the
      // last check that can fail.
      return new ItemChapterAnswerCaseBinding((LinearLayout) rootView, ivMoHu, llTop, rvChild,
          splitLayout, tvDry, tvMingCheng, tvTiHao, tvZong);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_zong, for example,
    // yields a message ending in id/tv_zong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
