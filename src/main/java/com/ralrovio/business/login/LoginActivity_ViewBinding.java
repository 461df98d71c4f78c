/*
 * Connects LoginActivity's views to its fields and click handlers, then undoes that in unbind. The
 * phone and code inputs, the code labels, the login button, two layout sections and the checkbox
 * are assigned to activity fields. Eight clickable views all forward debounced clicks to the
 * single onViewClicked method, which must tell them apart by the view it receives. Those eight
 * views are kept here so unbind can detach their listeners. The binding must be unbound at most
 * once.
 */
package com.ralrovio.business.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each view with a registered click listener is held in its own field like this, because unbind
   * must reach it after target has been cleared.
   */
  private View viewTvGetCode2;

  private View viewTvLogin;

  private View viewTvQitaDlfs;

  private View viewIvFanhuiWxdl;

  private View viewIvClose;

  private View viewTvLoginWx;

  private View viewTvProtocol;

  private View viewTvYinsi;

  /**
   * The decor view serves as the lookup root, so this constructor must run after the activity has
   * set its content view.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, quoting the field or method text, when an
   * id is missing from the layout; castView also throws when the type does not match.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode1 = Utils.findRequiredViewAsType(source, R.id.tv_getCode1, "field 'tvGetCode1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode2, "field 'tvGetCode2' and method 'onViewClicked'");
    target.tvGetCode2 = Utils.castView(view, R.id.tv_getCode2, "field 'tvGetCode2'", TextView.class);
    viewTvGetCode2 = view;
    // Debouncing ignores a repeat tap that arrives before the previous click has been handled, so
    // a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    // Looked up without a type cast, so the field receives the plain View.
    target.llSjh = Utils.findRequiredView(source, R.id.ll_sjh, "field 'llSjh'");
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // From here on the views have no field and exist only as click sources, all routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_qita_dlfs, "method 'onViewClicked'");
    viewTvQitaDlfs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fanhui_wxdl, "method 'onViewClicked'");
    viewIvFanhuiWxdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "method 'onViewClicked'");
    viewTvLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    viewTvYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against double unbinding: target is cleared immediately after this check, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode1 = null;
    target.tvGetCode2 = null;
    target.tvLogin = null;
    target.llWx = null;
    target.llSjh = null;
    target.cb = null;

    // Each stored view loses its listener before being dropped, so none of the views keeps the
    // activity alive.
    viewTvGetCode2.setOnClickListener(null);
    viewTvGetCode2 = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvQitaDlfs.setOnClickListener(null);
    viewTvQitaDlfs = null;
    viewIvFanhuiWxdl.setOnClickListener(null);
    viewIvFanhuiWxdl = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvLoginWx.setOnClickListener(null);
    viewTvLoginWx = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewTvYinsi.setOnClickListener(null);
    viewTvYinsi = null;
  }
}
