/*
 * Binds the material holder's TextView to the view with id tv_stuff, throwing if it is absent, and
 * nulls that field on unbind.
 */
package com.ralrovio.business.answer.example.formal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseStuffAdapter$CaseHolder_ViewBinding implements Unbinder {
  private CaseStuffAdapter.CaseHolder target;

  public CaseStuffAdapter$CaseHolder_ViewBinding(CaseStuffAdapter.CaseHolder target,
      View source) {
    this.target = target;

    target.tv_stuff = Utils.findRequiredViewAsType(source, R.id.tv_stuff, "field 'tv_stuff'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseStuffAdapter.CaseHolder target = this.target;
    // A cleared binding throws on a second unbind instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_stuff = null;
  }
}
