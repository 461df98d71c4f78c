/*
 * Attaches SignAgreementActivity's text views, X5WebView and ll_qian_shu layout to its fields, and
 * sends clicks on ll_qian_shu to the activity's no-argument onClick(). unbind reverses this once:
 * it clears the five fields and the click listener, and throws on a repeat call.
 */
package com.ralrovio.business.course.clazz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.X5WebView;

public class SignAgreementActivity_ViewBinding implements Unbinder {
  private SignAgreementActivity target;

  private View llQianShuView;

  /**
   * Searches the activity window's decor view, so the content must already be set.
   */
  public SignAgreementActivity_ViewBinding(SignAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignAgreementActivity_ViewBinding(final SignAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.webviewX5 = Utils.findRequiredViewAsType(source, R.id.webview_x5, "field 'webviewX5'", X5WebView.class);
    target.tvTiShi = Utils.findRequiredViewAsType(source, R.id.tv_ti_shi, "field 'tvTiShi'", TextView.class);
    target.tvDaoJiShi = Utils.findRequiredViewAsType(source, R.id.tv_dao_ji_shi, "field 'tvDaoJiShi'", TextView.class);
    // ll_qian_shu is found once, cast to LinearLayout for the field, and also kept as
    // llQianShuView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_qian_shu, "field 'llQianShu' and method 'onClick'");
    target.llQianShu = Utils.castView(view, R.id.ll_qian_shu, "field 'llQianShu'", LinearLayout.class);
    llQianShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View is not passed on, since the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignAgreementActivity target = this.target;
    // Fails on a repeat call, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.webviewX5 = null;
    target.tvTiShi = null;
    target.tvDaoJiShi = null;
    target.llQianShu = null;

    // Removing the listener drops the view's reference to the listener, which captures target.
    llQianShuView.setOnClickListener(null);
    llQianShuView = null;
  }
}
