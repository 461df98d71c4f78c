/*
 * ButterKnife-style binder that fills ChapterFragment's three view fields from the given source
 * view and nulls them on unbind.
 */
package com.ralrovio.business.chapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class ChapterFragment_ViewBinding implements Unbinder {
  private ChapterFragment target;

  public ChapterFragment_ViewBinding(ChapterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or has a different view type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChapterFragment target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rv = null;
    target.srl = null;
  }
}
