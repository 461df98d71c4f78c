/*
 * Butter Knife view binding for MyCourseActivity2. The constructor finds the title text view and
 * the recycler view under the source view and writes them into the activity's fields. It also
 * makes the back view call the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener, and it may run only once per binding.
 */
package com.ralrovio.business.mine.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class MyCourseActivity2_ViewBinding implements Unbinder {
  private MyCourseActivity2 target;

  private View tvBackView;

  public MyCourseActivity2_ViewBinding(MyCourseActivity2 target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity2_ViewBinding(final MyCourseActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyCourseActivity2 target = this.target;
    // A second unbind call fails fast here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
