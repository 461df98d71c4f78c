/*
 * Wires the views of a FrgBankCategory layout into the fragment's fields and sends clicks on nine
 * of them to target.onViewClicked(View), and unbind undoes all of it. The constructor looks up
 * each required view under source and assigns it to the matching target field. For each clickable
 * view it also keeps a private reference, so unbind can detach the listener after the target's
 * fields are already cleared. unbind works once; a second call throws.
 */
package com.ralrovio.business.bank;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

/**
 * Provides unbinding for {@link FrgBankCategory}.
 */
public class FrgBankCategory_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private FrgBankCategory target;

  /**
   * Private copies of the clickable views. They are needed because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View llExamTypeView;
  private View tvCtView;
  private View tvScView;
  private View tvBjView;
  private View llZjlxView;
  private View llLnztView;
  private View llMkbzView;
  private View llMrylView;
  private View llGuiFanView;

  /**
   * Every id must exist under source. A missing id, or a view of the wrong type for castView,
   * throws partway through and leaves the target partly bound.
   */
  public FrgBankCategory_ViewBinding(final FrgBankCategory target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_exam_type, "field 'll_exam_type' and method 'onViewClicked'");
    target.ll_exam_type = view;
    llExamTypeView = view;
    // ButterKnife's debouncing listener collapses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the nine clickable views apart
        // by their ids.
        target.onViewClicked(p0);
      }
    });
    target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
    target.view_gonggao = Utils.findRequiredView(source, R.id.view_gonggao, "field 'view_gonggao'");
    target.tv_gonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tv_gonggao'", TextView.class);
    target.iv_gg_dian = Utils.findRequiredView(source, R.id.iv_gg_dian, "field 'iv_gg_dian'");
    // ll, tv_exam_type, view_gonggao, tv_gonggao and iv_gg_dian are bound with no listener.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ct, "field 'tv_ct' and method 'onViewClicked'");
    target.tv_ct = view;
    tvCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tv_sc' and method 'onViewClicked'");
    target.tv_sc = view;
    tvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bj, "field 'tv_bj' and method 'onViewClicked'");
    target.tv_bj = view;
    tvBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_a = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'll_a'", RelativeLayout.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zjlx, "field 'll_zjlx' and method 'onViewClicked'");
    // The field is typed LinearLayout, so the view is cast for the field, while the plain View is
    // kept for listener removal.
    target.ll_zjlx = Utils.castView(view, R.id.ll_zjlx, "field 'll_zjlx'", LinearLayout.class);
    llZjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lnzt, "field 'll_lnzt' and method 'onViewClicked'");
    target.ll_lnzt = Utils.castView(view, R.id.ll_lnzt, "field 'll_lnzt'", LinearLayout.class);
    llLnztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mkbz, "field 'll_mkbz' and method 'onViewClicked'");
    target.ll_mkbz = Utils.castView(view, R.id.ll_mkbz, "field 'll_mkbz'", LinearLayout.class);
    llMkbzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mryl, "field 'll_mryl' and method 'onViewClicked'");
    target.ll_mryl = Utils.castView(view, R.id.ll_mryl, "field 'll_mryl'", LinearLayout.class);
    llMrylView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gui_fan, "field 'll_gui_fan' and method 'onViewClicked'");
    target.ll_gui_fan = Utils.castView(view, R.id.ll_gui_fan, "field 'll_gui_fan'", LinearLayout.class);
    llGuiFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled first and the fields can still be cleared
    // through the copy.
    FrgBankCategory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_exam_type = null;
    target.tv_exam_type = null;
    target.view_gonggao = null;
    target.tv_gonggao = null;
    target.iv_gg_dian = null;
    target.ll = null;
    target.tv_ct = null;
    target.tv_sc = null;
    target.tv_bj = null;
    target.ll_a = null;
    target.gridLayout = null;
    target.ll_zjlx = null;
    target.ll_lnzt = null;
    target.ll_mkbz = null;
    target.ll_mryl = null;
    target.ll_gui_fan = null;

    // Listeners are removed through the private references, because the target's fields were
    // nulled above.
    llExamTypeView.setOnClickListener(null);
    llExamTypeView = null;
    tvCtView.setOnClickListener(null);
    tvCtView = null;
    tvScView.setOnClickListener(null);
    tvScView = null;
    tvBjView.setOnClickListener(null);
    tvBjView = null;
    llZjlxView.setOnClickListener(null);
    llZjlxView = null;
    llLnztView.setOnClickListener(null);
    llLnztView = null;
    llMkbzView.setOnClickListener(null);
    llMkbzView = null;
    llMrylView.setOnClickListener(null);
    llMrylView = null;
    llGuiFanView.setOnClickListener(null);
    llGuiFanView = null;
  }
}
