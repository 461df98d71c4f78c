/*
 * Binds a ModifyTextActivity layout's views to the activity's fields and routes clicks on the save
 * and back views to tv_saveClick and iv_backClick. The constructor looks up each view under a
 * root, casts it to the field's type and attaches a debouncing listener. It keeps the two clicked
 * views so unbind can detach their listeners. unbind may run only once: it clears the activity's
 * view fields so they no longer hold the layout.
 */
package com.ralrovio.business.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ModifyTextActivity_ViewBinding implements Unbinder {
  private ModifyTextActivity target;

  private View view2131297906;

  private View view2131296790;

  /**
   * With only the activity given, the window's decor view is the search root, so the content view
   * must already be set when this runs.
   */
  public ModifyTextActivity_ViewBinding(ModifyTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyTextActivity_ViewBinding(final ModifyTextActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvLastW = Utils.findRequiredViewAsType(source, R.id.tv_last_w, "field 'tvLastW'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'tv_saveClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_saveClick(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // The back view is looked up only to receive clicks: unlike the save view, no field of the
    // target stores it, so unbind has nothing of it to clear on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_backClick'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_backClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTextActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.tvLastW = null;
    target.tvRight = null;
    target.tvSave = null;
    target.rl_top = null;

    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
