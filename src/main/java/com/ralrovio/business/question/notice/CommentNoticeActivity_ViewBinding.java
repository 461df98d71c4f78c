/*
 * Binds the activity's three @BindView fields to views found by id, either under the window's
 * decor view or under a given root view, and sets them back to null on unbind.
 */
package com.ralrovio.business.question.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class CommentNoticeActivity_ViewBinding implements Unbinder {
  private CommentNoticeActivity target;

  public CommentNoticeActivity_ViewBinding(CommentNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentNoticeActivity_ViewBinding(CommentNoticeActivity target, View source) {
    this.target = target;

    // Each lookup is required; the quoted field name is used in the error when the view cannot be
    // found or cast.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentNoticeActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rv = null;
    target.srl = null;
  }
}
