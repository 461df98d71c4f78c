/*
 * Connects BindPhoneActivity's views to its fields and click methods, then undoes that in unbind.
 * The phone and code inputs, the code labels, the login button and the top bar are looked up by
 * id. The second code label, the login button and the close icon forward debounced clicks to the
 * activity's handler methods. Those three views are kept here so unbind can detach their
 * listeners, and unbind works only once.
 */
package com.ralrovio.business.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewTvGetCode2;

  private View viewTvLogin;

  private View viewIvClose;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException with the quoted field and method text when
   * the id is missing, and castView throws when the view has the wrong type.
   */
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode1 = Utils.findRequiredViewAsType(source, R.id.tv_getCode1, "field 'tvGetCode1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode2, "field 'tvGetCode2' and method 'tv_getCodeOnclick'");
    target.tvGetCode2 = Utils.castView(view, R.id.tv_getCode2, "field 'tvGetCode2'", TextView.class);
    viewTvGetCode2 = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_getCodeOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'tv_loginOnclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_loginOnclick(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // The close icon gets only a handler and no field, so its View is held here solely for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_closeClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_closeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Copying and then nulling target makes any second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode1 = null;
    target.tvGetCode2 = null;
    target.tvLogin = null;
    target.rl_top = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewTvGetCode2.setOnClickListener(null);
    viewTvGetCode2 = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
