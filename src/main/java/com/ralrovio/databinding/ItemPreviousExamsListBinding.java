/*
 * Binds the item_previous_exams_list layout, a ConstraintLayout root with a LinearLayout and four
 * text views beneath it. inflate creates the views and calls bind, which casts the root, then
 * finds the LinearLayout and the text views by id, stopping at the first absent one. llBg and the
 * value from getRoot are one object, so changes made through either, such as a background, show on
 * the same view.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

/**
 * 历年真题卷子列表
 */
public final class ItemPreviousExamsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final LinearLayout llDaYin;

  @NonNull
  public final TextView tvBaoGao;

  @NonNull
  public final TextView tvJinDu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYiDa;

  private ItemPreviousExamsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llBg, @NonNull LinearLayout llDaYin, @NonNull TextView tvBaoGao,
      @NonNull TextView tvJinDu, @NonNull TextView tvName, @NonNull TextView tvYiDa) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llDaYin = llDaYin;
    this.tvBaoGao = tvBaoGao;
    this.tvJinDu = tvJinDu;
    this.tvName = tvName;
    this.tvYiDa = tvYiDa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousExamsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousExamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_previous_exams_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousExamsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root doubles as llBg; casting first means a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      // Lookup order is ll_da_yin, tv_bao_gao, tv_jin_du, tv_name, tv_yi_da; the id of the first
      // one missing is the one reported.
      id = R.id.ll_da_yin;
      LinearLayout llDaYin = ViewBindings.findChildViewById(rootView, id);
      if (llDaYin == null) {
        break missingId;
      }

      id = R.id.tv_bao_gao;
      TextView tvBaoGao = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoGao == null) {
        break missingId;
      }

      id = R.id.tv_jin_du;
      TextView tvJinDu = ViewBindings.findChildViewById(rootView, id);
      if (tvJinDu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_yi_da;
      TextView tvYiDa = ViewBindings.findChildViewById(rootView, id);
      if (tvYiDa == null) {
        break missingId;
      }

      return new ItemPreviousExamsListBinding((ConstraintLayout) rootView, llBg, llDaYin,
          tvBaoGao, tvJinDu, tvName, tvYiDa);
    }
    // Reached only by a break, when id still holds the unmatched view's id; its name is put into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
