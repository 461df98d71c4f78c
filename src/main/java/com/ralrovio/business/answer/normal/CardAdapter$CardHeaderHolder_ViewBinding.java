/*
 * Butter Knife binding for the card header holder: the constructor finds the label view in the
 * inflated item and stores it on the holder, and unbind clears that reference.
 */
package com.ralrovio.business.answer.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CardAdapter$CardHeaderHolder_ViewBinding implements Unbinder {
  private CardAdapter.CardHeaderHolder target;

  @UiThread
  public CardAdapter$CardHeaderHolder_ViewBinding(CardAdapter.CardHeaderHolder target,
      View source) {
    this.target = target;

    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.CardHeaderHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardType = null;
  }
}
