/*
 * Looks up the header row's tv_card_type view under the given root, stores it on the
 * CardHeaderHolder, and clears it again in unbind.
 */
package com.ralrovio.business.answer.normal.formal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CardAdapter$CardHeaderHolder_ViewBinding implements Unbinder {
  private CardAdapter.CardHeaderHolder target;

  @UiThread
  public CardAdapter$CardHeaderHolder_ViewBinding(CardAdapter.CardHeaderHolder target, View source) {
    this.target = target;

    // Throws at bind time if the inflated header layout lacks tv_card_type.
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.CardHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null makes any later unbind call throw at the check above.
    this.target = null;

    target.tvCardType = null;
  }
}
