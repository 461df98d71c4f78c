/*
 * Binds the card adapter's question row holder to its layout. The constructor finds the number
 * label and the doubt marker in the row view and stores them in the holder, and unbind nulls both
 * and drops the holder.
 */
package com.ralrovio.business.answer.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseCardAdapter$CardItemHolder_ViewBinding implements Unbinder {
  private CaseCardAdapter.CardItemHolder target;

  @UiThread
  public CaseCardAdapter$CardItemHolder_ViewBinding(CaseCardAdapter.CardItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks this id or the view has another type, so a
    // layout mismatch fails when the row is bound.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseCardAdapter.CardItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.ivDoubt = null;
  }
}
