/*
 * Connects `QuestionsDetailsActivity` to its layout. It finds the recycler view and the bottom
 * bar, and routes clicks on the bottom bar and the back icon to `onViewClicked` through debouncing
 * listeners. `unbind` reverses this: it clears the fields and listeners and drops the target.
 */
package com.ralrovio.business.question.allquestions;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class QuestionsDetailsActivity_ViewBinding implements Unbinder {
  private QuestionsDetailsActivity target;

  private View view7f0902d7;

  private View view7f090216;

  public QuestionsDetailsActivity_ViewBinding(QuestionsDetailsActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsDetailsActivity_ViewBinding(final QuestionsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The clickable views are held so that `unbind` can detach their listeners.
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionsDetailsActivity target = this.target;
    // A second `unbind` fails, because the target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llBottom = null;

    // Detaching the listeners means a later click can no longer reach the released activity.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
