/*
 * Binds the activity_study_data layout, a LinearLayout root with fifteen required descendants: two
 * LinearLayouts, one RelativeLayout, eleven TextViews and one plain View. inflate creates the
 * tree, and bind resolves every descendant by ID once, in a fixed order, then hands all references
 * to the private constructor. A binding object therefore exists only when the whole set was found.
 * Callers read the public fields directly; the binding holds no other state and sets no text
 * itself.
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

public final class ActivityStudyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are final and assigned once in the constructor, so each keeps pointing at the view
   * found during bind even if the tree changes later.
   */
  @NonNull
  public final LinearLayout llKe;

  @NonNull
  public final LinearLayout llTi;

  @NonNull
  public final RelativeLayout rlL;

  @NonNull
  public final TextView tvAnLi;

  @NonNull
  public final TextView tvKanke;

  @NonNull
  public final TextView tvKankeTianshu;

  @NonNull
  public final TextView tvKc;

  @NonNull
  public final TextView tvPingjunMeitian;

  @NonNull
  public final TextView tvXuanZe;

  @NonNull
  public final TextView tvXuexi;

  @NonNull
  public final TextView tvZhengQue;

  @NonNull
  public final TextView tvZhengQueLv;

  @NonNull
  public final TextView tvZongji;

  @NonNull
  public final TextView tvZongjiR;

  @NonNull
  public final View viewLineTi;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityStudyDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llKe,
      @NonNull LinearLayout llTi, @NonNull RelativeLayout rlL, @NonNull TextView tvAnLi,
      @NonNull TextView tvKanke, @NonNull TextView tvKankeTianshu, @NonNull TextView tvKc,
      @NonNull TextView tvPingjunMeitian, @NonNull TextView tvXuanZe, @NonNull TextView tvXuexi,
      @NonNull TextView tvZhengQue, @NonNull TextView tvZhengQueLv, @NonNull TextView tvZongji,
      @NonNull TextView tvZongjiR, @NonNull View viewLineTi) {
    this.rootView = rootView;
    this.llKe = llKe;
    this.llTi = llTi;
    this.rlL = rlL;
    this.tvAnLi = tvAnLi;
    this.tvKanke = tvKanke;
    this.tvKankeTianshu = tvKankeTianshu;
    this.tvKc = tvKc;
    this.tvPingjunMeitian = tvPingjunMeitian;
    this.tvXuanZe = tvXuanZe;
    this.tvXuexi = tvXuexi;
    this.tvZhengQue = tvZhengQue;
    this.tvZhengQueLv = tvZhengQueLv;
    this.tvZongji = tvZongji;
    this.tvZongjiR = tvZongjiR;
    this.viewLineTi = viewLineTi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller must add getRoot() to a window or
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. Attachment happens on
    // the next line so that bind always receives the new root; inflating with attachToRoot true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_study_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyDataBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, then breaks out on null. The labeled block lets
    // all fifteen checks share the single throw below.
    missingId: {
      id = R.id.ll_ke;
      LinearLayout llKe = ViewBindings.findChildViewById(rootView, id);
      if (llKe == null) {
        break missingId;
      }

      id = R.id.ll_ti;
      LinearLayout llTi = ViewBindings.findChildViewById(rootView, id);
      if (llTi == null) {
        break missingId;
      }

      id = R.id.rl_l;
      RelativeLayout rlL = ViewBindings.findChildViewById(rootView, id);
      if (rlL == null) {
        break missingId;
      }

      id = R.id.tv_an_li;
      TextView tvAnLi = ViewBindings.findChildViewById(rootView, id);
      if (tvAnLi == null) {
        break missingId;
      }

      id = R.id.tv_kanke;
      TextView tvKanke = ViewBindings.findChildViewById(rootView, id);
      if (tvKanke == null) {
        break missingId;
      }

      id = R.id.tv_kanke_tianshu;
      TextView tvKankeTianshu = ViewBindings.findChildViewById(rootView, id);
      if (tvKankeTianshu == null) {
        break missingId;
      }

      id = R.id.tv_kc;
      TextView tvKc = ViewBindings.findChildViewById(rootView, id);
      if (tvKc == null) {
        break missingId;
      }

      id = R.id.tv_pingjun_meitian;
      TextView tvPingjunMeitian = ViewBindings.findChildViewById(rootView, id);
      if (tvPingjunMeitian == null) {
        break missingId;
      }

      id = R.id.tv_xuan_ze;
      TextView tvXuanZe = ViewBindings.findChildViewById(rootView, id);
      if (tvXuanZe == null) {
        break missingId;
      }

      id = R.id.tv_xuexi;
      TextView tvXuexi = ViewBindings.findChildViewById(rootView, id);
      if (tvXuexi == null) {
        break missingId;
      }

      id = R.id.tv_zheng_que;
      TextView tvZhengQue = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengQue == null) {
        break missingId;
      }

      id = R.id.tv_zheng_que_lv;
      TextView tvZhengQueLv = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengQueLv == null) {
        break missingId;
      }

      id = R.id.tv_zongji;
      TextView tvZongji = ViewBindings.findChildViewById(rootView, id);
      if (tvZongji == null) {
        break missingId;
      }

      id = R.id.tv_zongji_r;
      TextView tvZongjiR = ViewBindings.findChildViewById(rootView, id);
      if (tvZongjiR == null) {
        break missingId;
      }

      // viewLineTi is typed as plain View, so any view class carrying this ID satisfies the
      // lookup.
      id = R.id.view_line_ti;
      View viewLineTi = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTi == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast assumes the layout root
      // is a LinearLayout.
      return new ActivityStudyDataBinding((LinearLayout) rootView, llKe, llTi, rlL, tvAnLi, tvKanke,
          tvKankeTianshu, tvKc, tvPingjunMeitian, tvXuanZe, tvXuexi, tvZhengQue, tvZhengQueLv,
          tvZongji, tvZongjiR, viewLineTi);
    }
    // For example, if tv_kc were absent, id would still hold R.id.tv_kc and the message would end
    // with its resource name. The earlier lookups succeeded, and the later ones never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
