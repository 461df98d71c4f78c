/*
 * Binds the views of a question-and-answer details screen to fields of QADetailsActivity and
 * routes their clicks to it. The constructor looks up each view by resource id in a source view,
 * casts it and stores it in the activity. For ten clickable views it also keeps the view in a
 * private field and attaches a debouncing listener that calls target.onViewClicked with the
 * clicked view, so one handler has to tell the views apart by id. unbind reverses this by nulling
 * the activity's fields and detaching every listener, and it may run only once per binding.
 */
package com.ralrovio.business.find.questionsanswers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class QADetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; unbind sets it to null, and that null is what
   * makes a second unbind fail.
   */
  private QADetailsActivity target;

  /**
   * These ten fields keep the clickable views, including iv_back and tv_zaiwen, which have no
   * activity field, so that unbind can still reach them to remove their listeners.
   */
  private View rbDianzanView;
  private View rbShoucangView;
  private View rbFenxiangView;
  private View llJiejueView;
  private View llWeiJiejueView;
  private View tvFankuiView;
  private View rbShoucang2View;
  private View rbFenxiang2View;
  private View ivBackView;
  private View tvZaiwenView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below will fail.
   */
  public QADetailsActivity_ViewBinding(QADetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent from source, or the view has another type,
   * ButterKnife throws an exception whose message contains the quoted description string.
   */
  public QADetailsActivity_ViewBinding(final QADetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call and is used where no click
    // listener is needed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    target.tv_xm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tv_xm'", TextView.class);
    target.ivJh = Utils.findRequiredViewAsType(source, R.id.iv_jh, "field 'ivJh'", ImageView.class);
    target.tvWen = Utils.findRequiredViewAsType(source, R.id.tv_wen, "field 'tvWen'", TextView.class);
    target.tv_laoshi = Utils.findRequiredViewAsType(source, R.id.tv_laoshi, "field 'tv_laoshi'", TextView.class);
    target.tvDa1 = Utils.findRequiredViewAsType(source, R.id.tv_da_1, "field 'tvDa1'", TextView.class);
    target.tvDa2 = Utils.findRequiredViewAsType(source, R.id.tv_da_2, "field 'tvDa2'", TextView.class);
    target.tvWenSj = Utils.findRequiredViewAsType(source, R.id.tv_wen_sj, "field 'tvWenSj'", TextView.class);
    target.tvDaSj = Utils.findRequiredViewAsType(source, R.id.tv_da_sj, "field 'tvDaSj'", TextView.class);
    // One local is reused for each clickable view, because the view is needed three times: to cast
    // it, to store it for unbind and to attach the listener.
    View view;
    // Each clickable view follows the same four steps: find it, cast it into the activity field,
    // store it here, and attach a listener.
    view = Utils.findRequiredView(source, R.id.rb_dianzan, "field 'rbDianzan' and method 'onViewClicked'");
    target.rbDianzan = Utils.castView(view, R.id.rb_dianzan, "field 'rbDianzan'", RadioButton.class);
    rbDianzanView = view;
    // DebouncingOnClickListener drops further clicks until the next main-thread frame, so a rapid
    // double tap on any of these views reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the final target parameter, not the field, so it keeps a reference
        // to the activity until unbind clears the listener.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shoucang, "field 'rbShoucang' and method 'onViewClicked'");
    target.rbShoucang = Utils.castView(view, R.id.rb_shoucang, "field 'rbShoucang'", RadioButton.class);
    rbShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fenxiang, "field 'rbFenxiang' and method 'onViewClicked'");
    target.rbFenxiang = Utils.castView(view, R.id.rb_fenxiang, "field 'rbFenxiang'", RadioButton.class);
    rbFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_zan is kept as a plain View with no cast, so any view type with this id is accepted.
    target.rlZan = Utils.findRequiredView(source, R.id.rl_zan, "field 'rlZan'");
    view = Utils.findRequiredView(source, R.id.ll_jiejue, "field 'llJiejue' and method 'onViewClicked'");
    target.llJiejue = Utils.castView(view, R.id.ll_jiejue, "field 'llJiejue'", LinearLayout.class);
    llJiejueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rb_jiejue = Utils.findRequiredViewAsType(source, R.id.rb_jiejue, "field 'rb_jiejue'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_wei_jiejue, "field 'llWeiJiejue' and method 'onViewClicked'");
    target.llWeiJiejue = Utils.castView(view, R.id.ll_wei_jiejue, "field 'llWeiJiejue'", LinearLayout.class);
    llWeiJiejueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rb_wei_jiejue = Utils.findRequiredViewAsType(source, R.id.rb_wei_jiejue, "field 'rb_wei_jiejue'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_fankui, "field 'tvFankui' and method 'onViewClicked'");
    target.tvFankui = Utils.castView(view, R.id.tv_fankui, "field 'tvFankui'", TextView.class);
    tvFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_xg_wt = Utils.findRequiredView(source, R.id.ll_xg_wt, "field 'll_xg_wt'");
    target.rvXgWt = Utils.findRequiredViewAsType(source, R.id.rv_xg_wt, "field 'rvXgWt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_shoucang_2, "field 'rbShoucang2' and method 'onViewClicked'");
    target.rbShoucang2 = Utils.castView(view, R.id.rb_shoucang_2, "field 'rbShoucang2'", RadioButton.class);
    rbShoucang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fenxiang_2, "field 'rbFenxiang2' and method 'onViewClicked'");
    target.rbFenxiang2 = Utils.castView(view, R.id.rb_fenxiang_2, "field 'rbFenxiang2'", RadioButton.class);
    rbFenxiang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llZaiwen = Utils.findRequiredView(source, R.id.ll_zaiwen, "field 'llZaiwen'");
    // iv_back is bound only for its click; its description names no field, and the activity
    // receives no reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_zaiwen, like iv_back, only forwards clicks; the nearby ll_zaiwen container is stored as a
    // field but gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_zaiwen, "method 'onViewClicked'");
    tvZaiwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor set up; calling it twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    QADetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields are, so a second call fails the guard above even if this
    // one throws partway through.
    this.target = null;

    // Nulling the activity's fields lets it drop its references to the views once the binding is
    // released.
    target.tvTitle = null;
    target.rlCustomizeBar = null;
    target.tv_xm = null;
    target.ivJh = null;
    target.tvWen = null;
    target.tv_laoshi = null;
    target.tvDa1 = null;
    target.tvDa2 = null;
    target.tvWenSj = null;
    target.tvDaSj = null;
    target.rbDianzan = null;
    target.rbShoucang = null;
    target.rbFenxiang = null;
    target.rlZan = null;
    target.llJiejue = null;
    target.rb_jiejue = null;
    target.llWeiJiejue = null;
    target.rb_wei_jiejue = null;
    target.tvFankui = null;
    target.ll_xg_wt = null;
    target.rvXgWt = null;
    target.rbShoucang2 = null;
    target.rbFenxiang2 = null;
    target.llZaiwen = null;

    // Each stored view has its listener set to null because the anonymous listener holds the
    // activity; without this the views would keep the activity reachable.
    rbDianzanView.setOnClickListener(null);
    rbDianzanView = null;
    rbShoucangView.setOnClickListener(null);
    rbShoucangView = null;
    rbFenxiangView.setOnClickListener(null);
    rbFenxiangView = null;
    llJiejueView.setOnClickListener(null);
    llJiejueView = null;
    llWeiJiejueView.setOnClickListener(null);
    llWeiJiejueView = null;
    tvFankuiView.setOnClickListener(null);
    tvFankuiView = null;
    rbShoucang2View.setOnClickListener(null);
    rbShoucang2View = null;
    rbFenxiang2View.setOnClickListener(null);
    rbFenxiang2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvZaiwenView.setOnClickListener(null);
    tvZaiwenView = null;
  }
}
