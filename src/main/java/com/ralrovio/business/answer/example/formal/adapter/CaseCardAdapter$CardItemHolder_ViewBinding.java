/*
 * Looks up the number TextView and doubt ImageView of a question row by id and stores them into
 * the item holder. findRequiredViewAsType throws if either view is absent. unbind nulls both
 * fields.
 */
package com.ralrovio.business.answer.example.formal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class CaseCardAdapter$CardItemHolder_ViewBinding implements Unbinder {
  private CaseCardAdapter.CardItemHolder target;

  public CaseCardAdapter$CardItemHolder_ViewBinding(CaseCardAdapter.CardItemHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaseCardAdapter.CardItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.tvNum = null;
    target.ivDoubt = null;
  }
}
