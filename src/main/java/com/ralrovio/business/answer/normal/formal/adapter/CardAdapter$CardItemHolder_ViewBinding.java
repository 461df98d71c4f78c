/*
 * Fills a card item holder's number text and doubt icon from the given root view, and clears both
 * fields again in unbind, which may run only once.
 */
package com.ralrovio.business.answer.normal.formal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CardAdapter$CardItemHolder_ViewBinding implements Unbinder {
  private CardAdapter.CardItemHolder target;

  @UiThread
  public CardAdapter$CardItemHolder_ViewBinding(CardAdapter.CardItemHolder target, View source) {
    this.target = target;

    // Both lookups are required, so an item layout missing either id throws here rather than
    // leaving a null field.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.CardItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; no listeners are set here, so none need removing.
    target.tvNum = null;
    target.ivDoubt = null;
  }
}
