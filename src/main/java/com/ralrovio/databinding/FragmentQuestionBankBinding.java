/*
 * Binds the fragment_question_bank layout, a ConstraintLayout root with fourteen required
 * children, to typed fields. Either inflate overload creates the tree from the layout and passes
 * it to bind. bind resolves each child by id and calls the private constructor only when none is
 * missing. Binding stops at the first id that yields no view and throws a NullPointerException
 * carrying its resource name, so no instance exists with a null field. The fields are filled once
 * and never reassigned.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.business.questionbank.view.SubjectTabLayout;

public final class FragmentQuestionBankBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the tree. It is returned by getRoot and never looked up by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  /**
   * If the view found under this id is of another class, bind fails with ClassCastException at the
   * assignment, not with the missing-view error.
   */
  @NonNull
  public final SubjectTabLayout subjectTabLayout;

  @NonNull
  public final TextView tvBaoGao;

  @NonNull
  public final TextView tvBiJi;

  @NonNull
  public final TextView tvCuoTi;

  @NonNull
  public final TextView tvHuiShou;

  @NonNull
  public final TextView tvJiLu;

  @NonNull
  public final TextView tvKsShiJian;

  @NonNull
  public final TextView tvShouCang;

  @NonNull
  public final TextView tvTiWen;

  @NonNull
  public final TextView tvXiangMu;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDot;

  /**
   * Stores the views exactly as bind found them. It is private so no caller can skip the null
   * checks.
   */
  private FragmentQuestionBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv,
      @NonNull SubjectTabLayout subjectTabLayout, @NonNull TextView tvBaoGao,
      @NonNull TextView tvBiJi, @NonNull TextView tvCuoTi, @NonNull TextView tvHuiShou,
      @NonNull TextView tvJiLu, @NonNull TextView tvKsShiJian, @NonNull TextView tvShouCang,
      @NonNull TextView tvTiWen, @NonNull TextView tvXiangMu, @NonNull View viewBg,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.rv = rv;
    this.subjectTabLayout = subjectTabLayout;
    this.tvBaoGao = tvBaoGao;
    this.tvBiJi = tvBiJi;
    this.tvCuoTi = tvCuoTi;
    this.tvHuiShou = tvHuiShou;
    this.tvJiLu = tvJiLu;
    this.tvKsShiJian = tvKsShiJian;
    this.tvShouCang = tvShouCang;
    this.tvTiWen = tvTiWen;
    this.tvXiangMu = tvXiangMu;
    this.viewBg = viewBg;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, then binds the new tree.
   */
  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets the inflater build the root's layout params. Attaching is done
   * separately by addView, only if attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups follow field order, from rl_top to view_dot. For example, if tv_ji_lu is absent, the
    // first seven lookups pass, the eighth breaks, and the message names tv_ji_lu even when later
    // ids are absent too.
    missingId: {
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.subjectTabLayout;
      SubjectTabLayout subjectTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bao_gao;
      TextView tvBaoGao = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoGao == null) {
        break missingId;
      }

      id = R.id.tv_bi_ji;
      TextView tvBiJi = ViewBindings.findChildViewById(rootView, id);
      if (tvBiJi == null) {
        break missingId;
      }

      id = R.id.tv_cuo_ti;
      TextView tvCuoTi = ViewBindings.findChildViewById(rootView, id);
      if (tvCuoTi == null) {
        break missingId;
      }

      id = R.id.tv_hui_shou;
      TextView tvHuiShou = ViewBindings.findChildViewById(rootView, id);
      if (tvHuiShou == null) {
        break missingId;
      }

      id = R.id.tv_ji_lu;
      TextView tvJiLu = ViewBindings.findChildViewById(rootView, id);
      if (tvJiLu == null) {
        break missingId;
      }

      id = R.id.tv_ks_shi_jian;
      TextView tvKsShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvKsShiJian == null) {
        break missingId;
      }

      id = R.id.tv_shou_cang;
      TextView tvShouCang = ViewBindings.findChildViewById(rootView, id);
      if (tvShouCang == null) {
        break missingId;
      }

      id = R.id.tv_ti_wen;
      TextView tvTiWen = ViewBindings.findChildViewById(rootView, id);
      if (tvTiWen == null) {
        break missingId;
      }

      id = R.id.tv_xiang_mu;
      TextView tvXiangMu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangMu == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found. The cast to ConstraintLayout happens
      // here, after the lookups.
      return new FragmentQuestionBankBinding((ConstraintLayout) rootView, rlTop, rv,
          subjectTabLayout, tvBaoGao, tvBiJi, tvCuoTi, tvHuiShou, tvJiLu, tvKsShiJian, tvShouCang,
          tvTiWen, tvXiangMu, viewBg, viewDot);
    }
    // Only a break reaches here, and the id it left behind is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning null, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
