/*
 * Butter Knife binding for a card item holder: the constructor finds the number text and the doubt
 * icon in the item view and assigns both to the holder, throwing if either id is missing; unbind
 * nulls them again.
 */
package com.ralrovio.business.answer.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CardAdapter$CardItemHolder_ViewBinding implements Unbinder {
  private CardAdapter.CardItemHolder target;

  @UiThread
  public CardAdapter$CardItemHolder_ViewBinding(CardAdapter.CardItemHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.CardItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means any later unbind call throws at the check above.
    this.target = null;

    target.tvNum = null;
    target.ivDoubt = null;
  }
}
