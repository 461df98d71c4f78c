/*
 * Wires the edit-answer activity's views. It finds the back icon, right-hand label, save button,
 * input field and counter in the activity's view tree and stores them in the activity's fields.
 * Back and save clicks are routed to iv_backClick and tv_saveClick. unbind reverses this and can
 * run only once.
 */
package com.ralrovio.business.answer.example.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class EditAnswerActivity_ViewBinding implements Unbinder {
  private EditAnswerActivity target;

  private View ivBackView;

  private View tvSaveView;

  @UiThread
  public EditAnswerActivity_ViewBinding(EditAnswerActivity target) {
    // Without an explicit source view, the window's decor view is searched, since it contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAnswerActivity_ViewBinding(final EditAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'iv_backClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a further click until its posted reset runs, so a quick
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_backClick(clicked);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'tv_saveClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_saveClick(clicked);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvLastW = Utils.findRequiredViewAsType(source, R.id.tv_last_w, "field 'tvLastW'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvSave = null;
    target.et = null;
    target.tvLastW = null;

    // The click views are kept so their listeners can be removed here, leaving the views no
    // reference to the activity through the handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
