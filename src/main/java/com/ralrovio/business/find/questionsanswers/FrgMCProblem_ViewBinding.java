/*
 * Binds FrgMCProblem's srl and rv fields to the views with those ids in the inflated root and
 * fails if either is missing or has the wrong type. unbind clears both fields again.
 */
package com.ralrovio.business.find.questionsanswers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;

public class FrgMCProblem_ViewBinding implements Unbinder {
    private FrgMCProblem target;

    public FrgMCProblem_ViewBinding(FrgMCProblem target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FrgMCProblem target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.rv = null;
    }
}
