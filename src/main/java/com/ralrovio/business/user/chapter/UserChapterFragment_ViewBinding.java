/*
 * ButterKnife binding that fills the fragment's actionBar, rv and srl fields from the inflated
 * layout and clears them again on unbind.
 */
package com.ralrovio.business.user.chapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class UserChapterFragment_ViewBinding implements Unbinder {
    private UserChapterFragment target;

    /**
     * findRequiredViewAsType throws if a view id is missing from source or has another type, so
     * the layout must contain all three.
     */
    public UserChapterFragment_ViewBinding(UserChapterFragment target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserChapterFragment target = this.target;
        // Unbinding works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.rv = null;
        target.srl = null;
    }
}
