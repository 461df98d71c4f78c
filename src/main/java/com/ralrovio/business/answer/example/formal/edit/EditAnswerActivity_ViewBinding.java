/*
 * Links EditAnswerActivity's annotated fields to the views found under a root view, and routes
 * taps on the back and save views to the activity's handlers. The single-argument constructor
 * searches the whole window through its decor view. Each required lookup fails with an exception
 * naming the field if the id is absent or has the wrong type. The two clickable views are also
 * kept in fields, so unbind can detach their listeners after clearing every view field on the
 * activity.
 */
package com.ralrovio.business.answer.example.formal.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class EditAnswerActivity_ViewBinding implements Unbinder {
  private EditAnswerActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view7f090216;

  private View view7f090672;

  public EditAnswerActivity_ViewBinding(EditAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAnswerActivity_ViewBinding(final EditAnswerActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the message names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'iv_backClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090216 = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous one
    // has been handled, so one burst of taps does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_backClick(clicked);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'tv_saveClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_saveClick(clicked);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvLastW = Utils.findRequiredViewAsType(source, R.id.tv_last_w, "field 'tvLastW'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditAnswerActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvSave = null;
    target.et = null;
    target.tvLastW = null;
    target.rl_top = null;

    // Listeners are removed so the views no longer refer back to the activity.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090672.setOnClickListener(null);
    view7f090672 = null;
  }
}
