/*
 * Binds the views of the activity_question_bank_report layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up each required id under the
 * root in a fixed order, then either builds the binding or throws, naming the first id it could
 * not find. Each inflate or bind call returns a new object over its own view tree, with final
 * fields and nothing shared between instances.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.business.questionbank.view.SubjectTabLayout;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate. Every public field has therefore passed a null check before it is stored.
 */
public final class ActivityQuestionBankReportBinding implements ViewBinding {
  /**
   * The scroll container at the top of the inflated tree. It is kept private and exposed through
   * getRoot, which narrows the ViewBinding return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llAlt;

  @NonNull
  public final ConstraintLayout llBydt;

  @NonNull
  public final ConstraintLayout llBzdt;

  @NonNull
  public final ConstraintLayout llStgl;

  @NonNull
  public final LinearLayout llXzt;

  /**
   * Both ring fields are typed as the project's ColorfulRingProgressView. A view of another class
   * under their ids fails the cast in bind rather than being stored.
   */
  @NonNull
  public final ColorfulRingProgressView progressLeft;

  @NonNull
  public final ColorfulRingProgressView progressRight;

  @NonNull
  public final SubjectTabLayout subjectTabLayout;

  @NonNull
  public final TextView tvAlDuo;

  @NonNull
  public final TextView tvAlJd;

  @NonNull
  public final TextView tvAlZong;

  @NonNull
  public final TextView tvAlZq;

  @NonNull
  public final TextView tvAlZql;

  @NonNull
  public final TextView tvBydt;

  @NonNull
  public final TextView tvBydtBj;

  @NonNull
  public final TextView tvBydtZql;

  @NonNull
  public final TextView tvBzdt;

  @NonNull
  public final TextView tvBzdtBj;

  @NonNull
  public final TextView tvBzdtZql;

  @NonNull
  public final TextView tvCkphb;

  @NonNull
  public final TextView tvJrzd;

  @NonNull
  public final TextView tvLeiJi;

  @NonNull
  public final TextView tvLjzd;

  @NonNull
  public final TextView tvXzZong;

  @NonNull
  public final TextView tvXzZq;

  @NonNull
  public final TextView tvXzZql;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Takes every reference already resolved and does no lookups or checks of its own; it relies on
   * bind having rejected nulls.
   */
  private ActivityQuestionBankReportBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull LinearLayout llAlt,
      @NonNull ConstraintLayout llBydt, @NonNull ConstraintLayout llBzdt,
      @NonNull ConstraintLayout llStgl, @NonNull LinearLayout llXzt,
      @NonNull ColorfulRingProgressView progressLeft,
      @NonNull ColorfulRingProgressView progressRight, @NonNull SubjectTabLayout subjectTabLayout,
      @NonNull TextView tvAlDuo, @NonNull TextView tvAlJd, @NonNull TextView tvAlZong,
      @NonNull TextView tvAlZq, @NonNull TextView tvAlZql, @NonNull TextView tvBydt,
      @NonNull TextView tvBydtBj, @NonNull TextView tvBydtZql, @NonNull TextView tvBzdt,
      @NonNull TextView tvBzdtBj, @NonNull TextView tvBzdtZql, @NonNull TextView tvCkphb,
      @NonNull TextView tvJrzd, @NonNull TextView tvLeiJi, @NonNull TextView tvLjzd,
      @NonNull TextView tvXzZong, @NonNull TextView tvXzZq, @NonNull TextView tvXzZql,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llAlt = llAlt;
    this.llBydt = llBydt;
    this.llBzdt = llBzdt;
    this.llStgl = llStgl;
    this.llXzt = llXzt;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
    this.subjectTabLayout = subjectTabLayout;
    this.tvAlDuo = tvAlDuo;
    this.tvAlJd = tvAlJd;
    this.tvAlZong = tvAlZong;
    this.tvAlZq = tvAlZq;
    this.tvAlZql = tvAlZql;
    this.tvBydt = tvBydt;
    this.tvBydtBj = tvBydtBj;
    this.tvBydtZql = tvBydtZql;
    this.tvBzdt = tvBzdt;
    this.tvBzdtBj = tvBzdtBj;
    this.tvBzdtZql = tvBzdtZql;
    this.tvCkphb = tvCkphb;
    this.tvJrzd = tvJrzd;
    this.tvLeiJi = tvLeiJi;
    this.tvLjzd = tvLjzd;
    this.tvXzZong = tvXzZong;
    this.tvXzZq = tvXzZq;
    this.tvXzZql = tvXzZql;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityQuestionBankReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBankReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching happens separately below, which keeps the layout root, not parent, as the view
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_question_bank_report, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. rootView must
   * be a NestedScrollView, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityQuestionBankReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that failed. Only a full pass through all 30 lookups reaches the return
    // inside.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns a generic result that is cast to the declared type on
      // assignment. A view with this id but a different class therefore throws ClassCastException
      // instead of breaking out.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_alt;
      LinearLayout llAlt = ViewBindings.findChildViewById(rootView, id);
      if (llAlt == null) {
        break missingId;
      }

      id = R.id.ll_bydt;
      ConstraintLayout llBydt = ViewBindings.findChildViewById(rootView, id);
      if (llBydt == null) {
        break missingId;
      }

      id = R.id.ll_bzdt;
      ConstraintLayout llBzdt = ViewBindings.findChildViewById(rootView, id);
      if (llBzdt == null) {
        break missingId;
      }

      id = R.id.ll_stgl;
      ConstraintLayout llStgl = ViewBindings.findChildViewById(rootView, id);
      if (llStgl == null) {
        break missingId;
      }

      id = R.id.ll_xzt;
      LinearLayout llXzt = ViewBindings.findChildViewById(rootView, id);
      if (llXzt == null) {
        break missingId;
      }

      id = R.id.progress_left;
      // Lookups stop at the first failure, so if both ring views were absent, only progress_left
      // would be reported.
      ColorfulRingProgressView progressLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progress_right;
      ColorfulRingProgressView progressRight = ViewBindings.findChildViewById(rootView, id);
      if (progressRight == null) {
        break missingId;
      }

      id = R.id.subjectTabLayout;
      SubjectTabLayout subjectTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_al_duo;
      TextView tvAlDuo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlDuo == null) {
        break missingId;
      }

      id = R.id.tv_al_jd;
      TextView tvAlJd = ViewBindings.findChildViewById(rootView, id);
      if (tvAlJd == null) {
        break missingId;
      }

      id = R.id.tv_al_zong;
      TextView tvAlZong = ViewBindings.findChildViewById(rootView, id);
      if (tvAlZong == null) {
        break missingId;
      }

      id = R.id.tv_al_zq;
      TextView tvAlZq = ViewBindings.findChildViewById(rootView, id);
      if (tvAlZq == null) {
        break missingId;
      }

      id = R.id.tv_al_zql;
      TextView tvAlZql = ViewBindings.findChildViewById(rootView, id);
      if (tvAlZql == null) {
        break missingId;
      }

      id = R.id.tv_bydt;
      TextView tvBydt = ViewBindings.findChildViewById(rootView, id);
      if (tvBydt == null) {
        break missingId;
      }

      id = R.id.tv_bydt_bj;
      TextView tvBydtBj = ViewBindings.findChildViewById(rootView, id);
      if (tvBydtBj == null) {
        break missingId;
      }

      id = R.id.tv_bydt_zql;
      TextView tvBydtZql = ViewBindings.findChildViewById(rootView, id);
      if (tvBydtZql == null) {
        break missingId;
      }

      id = R.id.tv_bzdt;
      TextView tvBzdt = ViewBindings.findChildViewById(rootView, id);
      if (tvBzdt == null) {
        break missingId;
      }

      id = R.id.tv_bzdt_bj;
      TextView tvBzdtBj = ViewBindings.findChildViewById(rootView, id);
      if (tvBzdtBj == null) {
        break missingId;
      }

      id = R.id.tv_bzdt_zql;
      TextView tvBzdtZql = ViewBindings.findChildViewById(rootView, id);
      if (tvBzdtZql == null) {
        break missingId;
      }

      id = R.id.tv_ckphb;
      TextView tvCkphb = ViewBindings.findChildViewById(rootView, id);
      if (tvCkphb == null) {
        break missingId;
      }

      id = R.id.tv_jrzd;
      TextView tvJrzd = ViewBindings.findChildViewById(rootView, id);
      if (tvJrzd == null) {
        break missingId;
      }

      id = R.id.tv_lei_ji;
      TextView tvLeiJi = ViewBindings.findChildViewById(rootView, id);
      if (tvLeiJi == null) {
        break missingId;
      }

      id = R.id.tv_ljzd;
      TextView tvLjzd = ViewBindings.findChildViewById(rootView, id);
      if (tvLjzd == null) {
        break missingId;
      }

      id = R.id.tv_xz_zong;
      TextView tvXzZong = ViewBindings.findChildViewById(rootView, id);
      if (tvXzZong == null) {
        break missingId;
      }

      id = R.id.tv_xz_zq;
      TextView tvXzZq = ViewBindings.findChildViewById(rootView, id);
      if (tvXzZq == null) {
        break missingId;
      }

      id = R.id.tv_xz_zql;
      TextView tvXzZql = ViewBindings.findChildViewById(rootView, id);
      if (tvXzZql == null) {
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

      // Reached only when all 30 lookups returned non-null, so the constructor receives no null
      // arguments.
      return new ActivityQuestionBankReportBinding((NestedScrollView) rootView, ivBack, ivBg, llAlt,
          llBydt, llBzdt, llStgl, llXzt, progressLeft, progressRight, subjectTabLayout, tvAlDuo,
          tvAlJd, tvAlZong, tvAlZq, tvAlZql, tvBydt, tvBydtBj, tvBydtZql, tvBzdt, tvBzdtBj,
          tvBzdtZql, tvCkphb, tvJrzd, tvLeiJi, tvLjzd, tvXzZong, tvXzZq, tvXzZql, viewLine1,
          viewLine2);
    }
    // Example: if iv_back is found but iv_bg is not, the block exits with id equal to R.id.iv_bg.
    // getResourceName turns that into a name of the form package:id/iv_bg, which the message below
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind. A layout mismatch
    // surfaces at binding time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
