/*
 * Binds the material adapter's row holder to its layout by finding the text view in the row and
 * storing it in the holder. unbind clears it, and a repeat unbind throws IllegalStateException.
 */
package com.ralrovio.business.answer.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.textwrapview.view.TextWrapView;

public class CaseStuffAdapter$CaseHolder_ViewBinding implements Unbinder {
  private CaseStuffAdapter.CaseHolder target;

  @UiThread
  public CaseStuffAdapter$CaseHolder_ViewBinding(CaseStuffAdapter.CaseHolder target, View source) {
    this.target = target;

    // The lookup fails at once if the row layout lacks this id or holds a view of another type.
    target.tv_stuff = Utils.findRequiredViewAsType(source, R.id.tv_stuff, "field 'tv_stuff'", TextWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseStuffAdapter.CaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_stuff = null;
  }
}
