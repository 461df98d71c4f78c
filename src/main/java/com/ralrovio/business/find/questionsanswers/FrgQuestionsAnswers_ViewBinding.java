/*
 * Sets FrgQuestionsAnswers's srl and rv fields from the views with the srl and rv ids inside a
 * source view, and clears them again on unbind.
 */
package com.ralrovio.business.find.questionsanswers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;

public class FrgQuestionsAnswers_ViewBinding implements Unbinder {
  private FrgQuestionsAnswers target;

  public FrgQuestionsAnswers_ViewBinding(FrgQuestionsAnswers target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FrgQuestionsAnswers target = this.target;
    // Because target is nulled below, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
