/*
 * Connects QAFeedbackActivity to its layout. The constructor looks up five views by id into the
 * activity's fields and routes clicks on the back icon and the submit text to onViewClicked.
 * unbind undoes all of it and may run only once.
 */
package com.ralrovio.business.find.questionsanswers;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class QAFeedbackActivity_ViewBinding implements Unbinder {
  private QAFeedbackActivity target;

  /**
   * Held so unbind can detach the back icon's click listener.
   */
  private View view7f090216;

  /**
   * Held so unbind can detach the submit view's click listener.
   */
  private View view7f0906a9;

  @UiThread
  public QAFeedbackActivity_ViewBinding(QAFeedbackActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAFeedbackActivity_ViewBinding(final QAFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, with the field name
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCustomizeBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'rlCustomizeBar'", RelativeLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rv_image_content = Utils.findRequiredViewAsType(source, R.id.rv_image_content, "field 'rv_image_content'", RecyclerView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    // Debouncing drops repeat taps that arrive right after a handled one, which limits double
    // submits through tv_tijiao.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'onViewClicked'");
    view7f0906a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QAFeedbackActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call fails rather than touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlCustomizeBar = null;
    target.et = null;
    target.rv_image_content = null;
    target.tv_length = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0906a9.setOnClickListener(null);
    view7f0906a9 = null;
  }
}
