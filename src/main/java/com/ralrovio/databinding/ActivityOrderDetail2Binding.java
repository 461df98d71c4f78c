/*
 * Gives typed, non-null references to the views of the activity_order_detail2 layout. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks up 25 required
 * children by id and either builds the binding or throws NullPointerException naming the first
 * child it could not find. All fields are final and set once in the private constructor, so a
 * binding always points at the tree it was built from. getRoot returns that tree's LinearLayout
 * root.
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

public final class ActivityOrderDetail2Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, whose return type
   * narrows to LinearLayout; bind therefore requires a root of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBiaoHao;

  @NonNull
  public final TextView tvDiZhi;

  @NonNull
  public final TextView tvDiZhi1;

  @NonNull
  public final TextView tvFkFs;

  @NonNull
  public final TextView tvFkSj;

  @NonNull
  public final TextView tvJiaGe;

  @NonNull
  public final TextView tvKuaiDiFei;

  @NonNull
  public final TextView tvShouHuo;

  @NonNull
  public final TextView tvShouHuoRen;

  @NonNull
  public final TextView tvSjh;

  @NonNull
  public final TextView tvSpecs;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvYouHui;

  @NonNull
  public final TextView tvZongGong;

  @NonNull
  public final TextView tvZongJiaGe;

  /**
   * Declared as LinearLayout rather than View, so callers can add or remove its children without a
   * cast.
   */
  @NonNull
  public final LinearLayout viewCourseAdd;

  /**
   * The line views are typed as plain View, so bind accepts a view of any class under these ids.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine21;

  @NonNull
  public final View viewLine22;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine31;

  @NonNull
  public final View viewLine32;

  @NonNull
  public final RelativeLayout viewShouHuo;

  @NonNull
  public final LinearLayout viewSpecsAdd;

  /**
   * Private, so a binding is made only through bind, which has already checked every argument for
   * null.
   */
  private ActivityOrderDetail2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvBiaoHao,
      @NonNull TextView tvDiZhi, @NonNull TextView tvDiZhi1, @NonNull TextView tvFkFs,
      @NonNull TextView tvFkSj, @NonNull TextView tvJiaGe, @NonNull TextView tvKuaiDiFei,
      @NonNull TextView tvShouHuo, @NonNull TextView tvShouHuoRen, @NonNull TextView tvSjh,
      @NonNull TextView tvSpecs, @NonNull TextView tvStatus, @NonNull TextView tvYouHui,
      @NonNull TextView tvZongGong, @NonNull TextView tvZongJiaGe,
      @NonNull LinearLayout viewCourseAdd, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine21, @NonNull View viewLine22, @NonNull View viewLine3,
      @NonNull View viewLine31, @NonNull View viewLine32, @NonNull RelativeLayout viewShouHuo,
      @NonNull LinearLayout viewSpecsAdd) {
    this.rootView = rootView;
    this.tvBiaoHao = tvBiaoHao;
    this.tvDiZhi = tvDiZhi;
    this.tvDiZhi1 = tvDiZhi1;
    this.tvFkFs = tvFkFs;
    this.tvFkSj = tvFkSj;
    this.tvJiaGe = tvJiaGe;
    this.tvKuaiDiFei = tvKuaiDiFei;
    this.tvShouHuo = tvShouHuo;
    this.tvShouHuoRen = tvShouHuoRen;
    this.tvSjh = tvSjh;
    this.tvSpecs = tvSpecs;
    this.tvStatus = tvStatus;
    this.tvYouHui = tvYouHui;
    this.tvZongGong = tvZongGong;
    this.tvZongJiaGe = tvZongJiaGe;
    this.viewCourseAdd = viewCourseAdd;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine21 = viewLine21;
    this.viewLine22 = viewLine22;
    this.viewLine3 = viewLine3;
    this.viewLine31 = viewLine31;
    this.viewLine32 = viewLine32;
    this.viewShouHuo = viewShouHuo;
    this.viewSpecsAdd = viewSpecsAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater give the root layout params from parent
    // without adding it; the add is done separately below, only when asked.
    View root = inflater.inflate(R.layout.activity_order_detail2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetail2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is declared outside this labeled block so that after a break it still holds the id that
    // failed; each step sets id before its lookup.
    missingId: {
      id = R.id.tv_biao_hao;
      // findChildViewById is generic, so the cast to TextView happens at this assignment: a view
      // of another class under this id throws ClassCastException rather than breaking out.
      TextView tvBiaoHao = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoHao == null) {
        break missingId;
      }

      id = R.id.tv_di_zhi;
      TextView tvDiZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvDiZhi == null) {
        break missingId;
      }

      // Lookups run in id-name order, and that order decides which id is reported: if tv_di_zhi
      // and tv_di_zhi_1 were both absent, the break at tv_di_zhi ends the search and only
      // tv_di_zhi is named.
      id = R.id.tv_di_zhi_1;
      TextView tvDiZhi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiZhi1 == null) {
        break missingId;
      }

      id = R.id.tv_fk_fs;
      TextView tvFkFs = ViewBindings.findChildViewById(rootView, id);
      if (tvFkFs == null) {
        break missingId;
      }

      id = R.id.tv_fk_sj;
      TextView tvFkSj = ViewBindings.findChildViewById(rootView, id);
      if (tvFkSj == null) {
        break missingId;
      }

      id = R.id.tv_jia_ge;
      TextView tvJiaGe = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaGe == null) {
        break missingId;
      }

      id = R.id.tv_kuai_di_fei;
      TextView tvKuaiDiFei = ViewBindings.findChildViewById(rootView, id);
      if (tvKuaiDiFei == null) {
        break missingId;
      }

      id = R.id.tv_shou_huo;
      TextView tvShouHuo = ViewBindings.findChildViewById(rootView, id);
      if (tvShouHuo == null) {
        break missingId;
      }

      id = R.id.tv_shou_huo_ren;
      TextView tvShouHuoRen = ViewBindings.findChildViewById(rootView, id);
      if (tvShouHuoRen == null) {
        break missingId;
      }

      id = R.id.tv_sjh;
      TextView tvSjh = ViewBindings.findChildViewById(rootView, id);
      if (tvSjh == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_you_hui;
      TextView tvYouHui = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHui == null) {
        break missingId;
      }

      id = R.id.tv_zong_gong;
      TextView tvZongGong = ViewBindings.findChildViewById(rootView, id);
      if (tvZongGong == null) {
        break missingId;
      }

      id = R.id.tv_zong_jia_ge;
      TextView tvZongJiaGe = ViewBindings.findChildViewById(rootView, id);
      if (tvZongJiaGe == null) {
        break missingId;
      }

      id = R.id.view_course_add;
      LinearLayout viewCourseAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewCourseAdd == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_2_1;
      View viewLine21 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine21 == null) {
        break missingId;
      }

      id = R.id.view_line_2_2;
      View viewLine22 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine22 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_3_1;
      View viewLine31 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine31 == null) {
        break missingId;
      }

      id = R.id.view_line_3_2;
      View viewLine32 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine32 == null) {
        break missingId;
      }

      id = R.id.view_shou_huo;
      RelativeLayout viewShouHuo = ViewBindings.findChildViewById(rootView, id);
      if (viewShouHuo == null) {
        break missingId;
      }

      id = R.id.view_specs_add;
      LinearLayout viewSpecsAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecsAdd == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view. The cast requires rootView itself to be a
      // LinearLayout and throws ClassCastException for any other root class.
      return new ActivityOrderDetail2Binding((LinearLayout) rootView, tvBiaoHao, tvDiZhi, tvDiZhi1,
          tvFkFs, tvFkSj, tvJiaGe, tvKuaiDiFei, tvShouHuo, tvShouHuoRen, tvSjh, tvSpecs, tvStatus,
          tvYouHui, tvZongGong, tvZongJiaGe, viewCourseAdd, viewLine1, viewLine2, viewLine21,
          viewLine22, viewLine3, viewLine31, viewLine32, viewShouHuo, viewSpecsAdd);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a missing
    // R.id.tv_sjh gives a message ending in ":id/tv_sjh".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every field is filled or this exception escapes
    // to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
