/*
 * Connects StudentAgreementActivity's back button, title, tongyi button and X5WebView to its
 * fields. Clicks on tv_back and tv_tongyi both go to onClick(View), with the clicked view passed
 * so the activity can tell them apart. The two clickable views are also kept here so that unbind,
 * which may run once, can remove their listeners.
 */
package com.ralrovio.business.course.clazz;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.X5WebView;

public class StudentAgreementActivity_ViewBinding implements Unbinder {
  private StudentAgreementActivity target;

  private View tvBackView;

  private View tvTongyiView;

  /**
   * Binds against the window's decor view, which must already hold the layout.
   */
  public StudentAgreementActivity_ViewBinding(StudentAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentAgreementActivity_ViewBinding(final StudentAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, so a missing tv_back fails before any later view is searched;
    // fields assigned before a failure stay assigned.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_tongyi is found once as a plain View, cast to TextView for the field, and kept untyped
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi' and method 'onClick'");
    target.tvTongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tvTongyi'", TextView.class);
    tvTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webviewX5 = Utils.findRequiredViewAsType(source, R.id.webview_x5, "field 'webviewX5'", X5WebView.class);
  }

  @Override
  public void unbind() {
    StudentAgreementActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvTongyi = null;
    target.webviewX5 = null;

    // Both listeners capture target, so detaching them keeps the views from referring to the
    // activity after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvTongyiView.setOnClickListener(null);
    tvTongyiView = null;
  }
}
