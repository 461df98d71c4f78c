/*
 * Binds the card adapter's header row holder to its layout. The constructor finds the header label
 * view in the row view and stores it in the holder, and unbind clears that field again.
 */
package com.ralrovio.business.answer.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseCardAdapter$CardHeaderHolder_ViewBinding implements Unbinder {
  private CaseCardAdapter.CardHeaderHolder target;

  @UiThread
  public CaseCardAdapter$CardHeaderHolder_ViewBinding(CaseCardAdapter.CardHeaderHolder target,
      View source) {
    this.target = target;

    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseCardAdapter.CardHeaderHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardType = null;
  }
}
