/*
 * Builds a typed view holder for activity_my_bank_questions. It holds a LinearLayout root, a
 * RecyclerView, three TextViews, another LinearLayout and an included toolbar with its own nested
 * binding. Inflation always goes through bind, which resolves the six ids in declaration order.
 * bind either returns a complete instance or throws naming the first absent id. Fields are public
 * and final, so users read them directly without further null checks.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

/**
 * Binding for R.layout.activity_my_bank_questions.
 */
public final class ActivityMyBankQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is assigned once in the private constructor from a lookup
   * that bind has already null-checked.
   */
  @NonNull
  public final LinearLayout llPaiXu;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvKeMu;

  @NonNull
  public final TextView tvXiangMu;

  @NonNull
  public final TextView tvZhuangTai;

  private ActivityMyBankQuestionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPaiXu, @NonNull RecyclerView rv, @NonNull ToolbarBinding toolbar, @NonNull TextView tvKeMu, @NonNull TextView tvXiangMu, @NonNull TextView tvZhuangTai) {
    this.rootView = rootView;
    this.llPaiXu = llPaiXu;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvKeMu = tvKeMu;
    this.tvXiangMu = tvXiangMu;
    this.tvZhuangTai = tvZhuangTai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBankQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater. When attachToParent is true, the root is
   * appended with parent.addView, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityMyBankQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_bank_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBankQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_pai_xu;
      LinearLayout llPaiXu = ViewBindings.findChildViewById(rootView, id);
      if (llPaiXu == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so the lookup returns its root View rather than a typed
      // widget. The nested binding is created from that root only after the null check.
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      id = R.id.tv_ke_mu;
      TextView tvKeMu = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMu == null) {
        break missingId;
      }

      id = R.id.tv_xiang_mu;
      TextView tvXiangMu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangMu == null) {
        break missingId;
      }

      // Last of six checks. Only when this one succeeds does control reach the constructor;
      // otherwise the break leaves id at R.id.tv_zhuang_tai for the error message.
      id = R.id.tv_zhuang_tai;
      TextView tvZhuangTai = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuangTai == null) {
        break missingId;
      }

      // Passing rootView as a LinearLayout assumes the layout's top element is one; a different
      // root type throws ClassCastException.
      return new ActivityMyBankQuestionsBinding((LinearLayout) rootView, llPaiXu, rv, toolbar, tvKeMu, tvXiangMu, tvZhuangTai);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
