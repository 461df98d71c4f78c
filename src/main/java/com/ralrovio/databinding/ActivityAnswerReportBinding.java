/*
 * Holds typed references to the views of the activity_answer_report layout, so callers can reach
 * them without their own findViewById calls. Control runs from inflate, which builds the view
 * tree, into bind, which looks up each required child by id in a fixed order. Only when every
 * lookup succeeds does bind hand the views to the private constructor. Because the constructor can
 * be reached only through bind, every field of an existing instance refers to a view that was
 * actually found. A layout that lacks any of these ids makes bind throw rather than produce a
 * partial object, and the layout root must be a ConstraintLayout for the final cast to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.progress.SemicircleProgressView;

public final class ActivityAnswerReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot as the ViewBinding
   * interface requires; its ConstraintLayout type matches the cast bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDeFenLv;

  /**
   * Declared as ConstraintLayout despite its ll prefix, because bind assigns it from a
   * ConstraintLayout local. A view of another class under this id would fail with a
   * ClassCastException inside bind.
   */
  @NonNull
  public final ConstraintLayout llPaiHangBang;

  @NonNull
  public final LinearLayout llPaiMing;

  @NonNull
  public final LinearLayout llScoreLists;

  @NonNull
  public final RelativeLayout rlCustomizeBar;

  @NonNull
  public final RecyclerView rvCard;

  /**
   * A project widget class that bind requires exactly like the platform views, with no special
   * handling beyond the cast to its type.
   */
  @NonNull
  public final SemicircleProgressView semicirclePvView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCanYuRen;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDeFen;

  @NonNull
  public final TextView tvDeFenLv;

  @NonNull
  public final TextView tvIndistinct;

  @NonNull
  public final TextView tvJiFenGz;

  @NonNull
  public final TextView tvJiShi;

  @NonNull
  public final TextView tvLaiYuan;

  @NonNull
  public final TextView tvLaiYuanTop;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPaiHangBang;

  @NonNull
  public final TextView tvPaiMing;

  @NonNull
  public final TextView tvPhb;

  @NonNull
  public final TextView tvPingJunFen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrong;

  @NonNull
  public final TextView tvZongFen;

  @NonNull
  public final TextView tvZongFen2;

  @NonNull
  public final TextView tvZuiGaoFen;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way to build an instance, which is what keeps every field
   * non-null. The arguments arrive in the same order as the lookups in bind.
   */
  private ActivityAnswerReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDeFenLv,
      @NonNull ConstraintLayout llPaiHangBang, @NonNull LinearLayout llPaiMing,
      @NonNull LinearLayout llScoreLists, @NonNull RelativeLayout rlCustomizeBar,
      @NonNull RecyclerView rvCard, @NonNull SemicircleProgressView semicirclePvView,
      @NonNull TextView tvAll, @NonNull TextView tvBack, @NonNull TextView tvCanYuRen,
      @NonNull TextView tvContinue, @NonNull TextView tvDeFen, @NonNull TextView tvDeFenLv,
      @NonNull TextView tvIndistinct, @NonNull TextView tvJiFenGz, @NonNull TextView tvJiShi,
      @NonNull TextView tvLaiYuan, @NonNull TextView tvLaiYuanTop, @NonNull TextView tvNext,
      @NonNull TextView tvPaiHangBang, @NonNull TextView tvPaiMing, @NonNull TextView tvPhb,
      @NonNull TextView tvPingJunFen, @NonNull TextView tvTitle, @NonNull TextView tvWrong,
      @NonNull TextView tvZongFen, @NonNull TextView tvZongFen2, @NonNull TextView tvZuiGaoFen,
      @NonNull View viewBg) {
    // Plain assignment only: no view is configured here, so content and listeners are left to the
    // caller.
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llDeFenLv = llDeFenLv;
    this.llPaiHangBang = llPaiHangBang;
    this.llPaiMing = llPaiMing;
    this.llScoreLists = llScoreLists;
    this.rlCustomizeBar = rlCustomizeBar;
    this.rvCard = rvCard;
    this.semicirclePvView = semicirclePvView;
    this.tvAll = tvAll;
    this.tvBack = tvBack;
    this.tvCanYuRen = tvCanYuRen;
    this.tvContinue = tvContinue;
    this.tvDeFen = tvDeFen;
    this.tvDeFenLv = tvDeFenLv;
    this.tvIndistinct = tvIndistinct;
    this.tvJiFenGz = tvJiFenGz;
    this.tvJiShi = tvJiShi;
    this.tvLaiYuan = tvLaiYuan;
    this.tvLaiYuanTop = tvLaiYuanTop;
    this.tvNext = tvNext;
    this.tvPaiHangBang = tvPaiHangBang;
    this.tvPaiMing = tvPaiMing;
    this.tvPhb = tvPhb;
    this.tvPingJunFen = tvPingJunFen;
    this.tvTitle = tvTitle;
    this.tvWrong = tvWrong;
    this.tvZongFen = tvZongFen;
    this.tvZongFen2 = tvZongFen2;
    this.tvZuiGaoFen = tvZuiGaoFen;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. When the parent passed to LayoutInflater is null,
   * the root's layout parameters are not generated from any parent.
   */
  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so inflate returns the layout root
   * itself rather than the parent. A non-null parent still lets the root get layout params that
   * suit it.
   */
  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.activity_answer_report, parent, false);
    // Attachment happens here instead, after inflation. When attachToParent is true the parent
    // must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, such as one created elsewhere from the same
   * layout. Each found view is held in a local until all are present, and the lookups stop at the
   * first id that is missing.
   */
  @NonNull
  public static ActivityAnswerReportBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup so that, on an early exit, it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out to the error path below,
    // and only a fully successful pass returns from inside it.
    missingId: {
      id = R.id.ll_bottom;
      // findChildViewById searches beneath rootView and returns null when nothing there has this
      // id. The result is cast to LinearLayout on assignment, so a view of a different class under
      // this id throws a ClassCastException instead of taking the null path.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_de_fen_lv;
      LinearLayout llDeFenLv = ViewBindings.findChildViewById(rootView, id);
      if (llDeFenLv == null) {
        break missingId;
      }

      id = R.id.ll_pai_hang_bang;
      ConstraintLayout llPaiHangBang = ViewBindings.findChildViewById(rootView, id);
      if (llPaiHangBang == null) {
        break missingId;
      }

      id = R.id.ll_pai_ming;
      LinearLayout llPaiMing = ViewBindings.findChildViewById(rootView, id);
      if (llPaiMing == null) {
        break missingId;
      }

      id = R.id.ll_score_lists;
      LinearLayout llScoreLists = ViewBindings.findChildViewById(rootView, id);
      if (llScoreLists == null) {
        break missingId;
      }

      id = R.id.rl_customizeBar;
      RelativeLayout rlCustomizeBar = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomizeBar == null) {
        break missingId;
      }

      id = R.id.rv_card;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.semicircle_pv_view;
      // Same check as every other lookup; the custom type only changes the target of the cast.
      SemicircleProgressView semicirclePvView = ViewBindings.findChildViewById(rootView, id);
      if (semicirclePvView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_can_yu_ren;
      TextView tvCanYuRen = ViewBindings.findChildViewById(rootView, id);
      if (tvCanYuRen == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_de_fen;
      TextView tvDeFen = ViewBindings.findChildViewById(rootView, id);
      if (tvDeFen == null) {
        break missingId;
      }

      id = R.id.tv_de_fen_lv;
      TextView tvDeFenLv = ViewBindings.findChildViewById(rootView, id);
      if (tvDeFenLv == null) {
        break missingId;
      }

      id = R.id.tv_indistinct;
      TextView tvIndistinct = ViewBindings.findChildViewById(rootView, id);
      if (tvIndistinct == null) {
        break missingId;
      }

      id = R.id.tv_ji_fen_gz;
      TextView tvJiFenGz = ViewBindings.findChildViewById(rootView, id);
      if (tvJiFenGz == null) {
        break missingId;
      }

      id = R.id.tv_ji_shi;
      TextView tvJiShi = ViewBindings.findChildViewById(rootView, id);
      if (tvJiShi == null) {
        break missingId;
      }

      id = R.id.tv_lai_yuan;
      TextView tvLaiYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvLaiYuan == null) {
        break missingId;
      }

      id = R.id.tv_lai_yuan_top;
      TextView tvLaiYuanTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLaiYuanTop == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pai_hang_bang;
      TextView tvPaiHangBang = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiHangBang == null) {
        break missingId;
      }

      id = R.id.tv_pai_ming;
      TextView tvPaiMing = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiMing == null) {
        break missingId;
      }

      id = R.id.tv_phb;
      TextView tvPhb = ViewBindings.findChildViewById(rootView, id);
      if (tvPhb == null) {
        break missingId;
      }

      id = R.id.tv_ping_jun_fen;
      TextView tvPingJunFen = ViewBindings.findChildViewById(rootView, id);
      if (tvPingJunFen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      id = R.id.tv_zong_fen;
      TextView tvZongFen = ViewBindings.findChildViewById(rootView, id);
      if (tvZongFen == null) {
        break missingId;
      }

      id = R.id.tv_zong_fen_2;
      TextView tvZongFen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZongFen2 == null) {
        break missingId;
      }

      id = R.id.tv_zui_gao_fen;
      TextView tvZuiGaoFen = ViewBindings.findChildViewById(rootView, id);
      if (tvZuiGaoFen == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Last lookup. As a plain View it cannot fail the cast, only the null test.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new ActivityAnswerReportBinding((ConstraintLayout) rootView, llBottom, llDeFenLv,
          llPaiHangBang, llPaiMing, llScoreLists, rlCustomizeBar, rvCard, semicirclePvView, tvAll,
          tvBack, tvCanYuRen, tvContinue, tvDeFen, tvDeFenLv, tvIndistinct, tvJiFenGz, tvJiShi,
          tvLaiYuan, tvLaiYuanTop, tvNext, tvPaiHangBang, tvPaiMing, tvPhb, tvPingJunFen, tvTitle,
          tvWrong, tvZongFen, tvZongFen2, tvZuiGaoFen, viewBg);
    }
    // Reached only through a break, so id holds the first missing id. For example, if ll_bottom is
    // found but ll_de_fen_lv is not, id is R.id.ll_de_fen_lv and its full resource name is fetched
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    // The name, in package:type/entry form, is appended to the message. No partial binding is ever
    // returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
