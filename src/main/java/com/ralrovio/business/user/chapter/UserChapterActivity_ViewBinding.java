/*
 * Binds UserChapterActivity's action bar, list, refresh layout and notice view by id. unbind
 * clears each field and throws if called again.
 */
package com.ralrovio.business.user.chapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class UserChapterActivity_ViewBinding implements Unbinder {
  private UserChapterActivity target;

  public UserChapterActivity_ViewBinding(UserChapterActivity target) {
    // Without a given root, ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserChapterActivity_ViewBinding(UserChapterActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.view_cuoti_tishi = Utils.findRequiredView(source, R.id.view_cuoti_tishi, "field 'view_cuoti_tishi'");
  }

  @Override
  public void unbind() {
    UserChapterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind fail fast.
    this.target = null;

    target.actionBar = null;
    target.rv = null;
    target.srl = null;
    target.view_cuoti_tishi = null;
  }
}
