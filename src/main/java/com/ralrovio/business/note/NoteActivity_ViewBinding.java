/*
 * Binds the NoteActivity layout's views to the activity's @BindView fields and sends clicks on the
 * back and save views to iv_backClick and tv_saveClick. Each view is fetched from a root, required
 * to exist and cast to the field's type. The two clickable views are kept so unbind can remove
 * their listeners. unbind may run only once: a second call throws, and the first nulls every view
 * field on the activity and drops both click listeners.
 */
package com.ralrovio.business.note;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  private View view2131296790;

  private View view2131297906;

  public NoteActivity_ViewBinding(NoteActivity target) {
    // The decor view is the root, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvLastW = Utils.findRequiredViewAsType(source, R.id.tv_last_w, "field 'tvLastW'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'iv_backClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296790 = view;
    // A click that arrives before the debouncing listener's posted re-enable runs on the main loop
    // is dropped, which limits double taps on back and save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_backClick(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.tvLastW = null;
    target.ivBack = null;
    target.tvRight = null;
    target.tvSave = null;
    target.rl_top = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
