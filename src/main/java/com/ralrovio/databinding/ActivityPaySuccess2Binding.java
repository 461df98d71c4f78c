/*
 * Gives typed references to the 11 required children of the activity_pay_success2 layout, whose
 * root is a RelativeLayout. inflate creates the tree and passes its root to bind. bind looks up
 * each child by id and either builds the binding or throws NullPointerException naming the first
 * missing one. All references are final and set once in the private constructor; getRoot returns
 * the RelativeLayout root.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivityPaySuccess2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * llKanKe and view1 are typed as LinearLayout, so callers can manage their children without a
   * cast.
   */
  @NonNull
  public final LinearLayout llKanKe;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBianHao;

  @NonNull
  public final TextView tvDingDan;

  @NonNull
  public final TextView tvFangShi;

  @NonNull
  public final TextView tvJiaGe;

  @NonNull
  public final TextView tvKanKe;

  @NonNull
  public final TextView tvShiJian;

  @NonNull
  public final TextView tvShuaTi;

  @NonNull
  public final TextView tvXueXi;

  @NonNull
  public final LinearLayout view1;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityPaySuccess2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llKanKe, @NonNull TextView tvBack, @NonNull TextView tvBianHao,
      @NonNull TextView tvDingDan, @NonNull TextView tvFangShi, @NonNull TextView tvJiaGe,
      @NonNull TextView tvKanKe, @NonNull TextView tvShiJian, @NonNull TextView tvShuaTi,
      @NonNull TextView tvXueXi, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.llKanKe = llKanKe;
    this.tvBack = tvBack;
    this.tvBianHao = tvBianHao;
    this.tvDingDan = tvDingDan;
    this.tvFangShi = tvFangShi;
    this.tvJiaGe = tvJiaGe;
    this.tvKanKe = tvKanKe;
    this.tvShiJian = tvShiJian;
    this.tvShuaTi = tvShuaTi;
    this.tvXueXi = tvXueXi;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccess2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccess2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params without adding it; the
    // conditional addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_success2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed bind after addView leaves the root in parent and throws to the caller.
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccess2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is declared before the block so that its value after a break is the id that failed; the
    // lookups run in id-name order.
    missingId: {
      id = R.id.ll_kan_ke;
      // The generic lookup casts to LinearLayout at this assignment, so a view of another class
      // under ll_kan_ke throws ClassCastException instead of breaking out.
      LinearLayout llKanKe = ViewBindings.findChildViewById(rootView, id);
      if (llKanKe == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bian_hao;
      TextView tvBianHao = ViewBindings.findChildViewById(rootView, id);
      if (tvBianHao == null) {
        break missingId;
      }

      id = R.id.tv_ding_dan;
      TextView tvDingDan = ViewBindings.findChildViewById(rootView, id);
      if (tvDingDan == null) {
        break missingId;
      }

      id = R.id.tv_fang_shi;
      TextView tvFangShi = ViewBindings.findChildViewById(rootView, id);
      if (tvFangShi == null) {
        break missingId;
      }

      // With tv_jia_ge and view_1 both absent, the search stops here and only tv_jia_ge is
      // reported.
      id = R.id.tv_jia_ge;
      TextView tvJiaGe = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaGe == null) {
        break missingId;
      }

      id = R.id.tv_kan_ke;
      TextView tvKanKe = ViewBindings.findChildViewById(rootView, id);
      if (tvKanKe == null) {
        break missingId;
      }

      id = R.id.tv_shi_jian;
      TextView tvShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvShiJian == null) {
        break missingId;
      }

      id = R.id.tv_shua_ti;
      TextView tvShuaTi = ViewBindings.findChildViewById(rootView, id);
      if (tvShuaTi == null) {
        break missingId;
      }

      id = R.id.tv_xue_xi;
      TextView tvXueXi = ViewBindings.findChildViewById(rootView, id);
      if (tvXueXi == null) {
        break missingId;
      }

      id = R.id.view_1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeed; the cast throws ClassCastException unless
      // rootView is a RelativeLayout.
      return new ActivityPaySuccess2Binding((RelativeLayout) rootView, llKanKe, tvBack, tvBianHao,
          tvDingDan, tvFangShi, tvJiaGe, tvKanKe, tvShiJian, tvShuaTi, tvXueXi, view1);
    }
    // getResourceName converts the int id to a package:id/entry name for the message, e.g. ending
    // in ":id/view_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
