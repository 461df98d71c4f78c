/*
 * Binds FrgAppraise2's RecyclerView and view_pl to its fields and forwards clicks on view_pl to
 * the fragment's no-argument onClick(); unbind clears both fields and the listener, and may run
 * only once.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class FrgAppraise2_ViewBinding implements Unbinder {
  private FrgAppraise2 target;

  private View viewPlView;

  /**
   * Source is the fragment's inflated view rather than a window, so only this constructor exists.
   */
  public FrgAppraise2_ViewBinding(final FrgAppraise2 target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // view_pl is stored uncast, so any widget type is accepted at that id.
    view = Utils.findRequiredView(source, R.id.view_pl, "field 'view_pl' and method 'onClick'");
    target.view_pl = view;
    viewPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped, since the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FrgAppraise2 target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.view_pl = null;

    viewPlView.setOnClickListener(null);
    viewPlView = null;
  }
}
