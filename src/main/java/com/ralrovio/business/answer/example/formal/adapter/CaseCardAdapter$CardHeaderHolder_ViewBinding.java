/*
 * Binds the header holder's title TextView to the view with id tv_card_type inside the row, and
 * clears that field again on unbind.
 */
package com.ralrovio.business.answer.example.formal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseCardAdapter$CardHeaderHolder_ViewBinding implements Unbinder {
  private CaseCardAdapter.CardHeaderHolder target;

  public CaseCardAdapter$CardHeaderHolder_ViewBinding(CaseCardAdapter.CardHeaderHolder target,
      View source) {
    this.target = target;

    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseCardAdapter.CardHeaderHolder target = this.target;
    // Once unbind has run, target is null, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardType = null;
  }
}
