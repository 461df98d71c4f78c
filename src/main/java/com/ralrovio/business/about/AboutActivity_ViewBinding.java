/*
 * Wires the about screen's views to its activity and sends taps on five clickable views to the
 * activity's single onClick handler. unbind undoes all of it. The constructor looks up every view
 * under the given root and fails at once if an id is missing or has the wrong type. It keeps the
 * clickable views in its own fields so unbind can later detach their listeners. unbind may run
 * only once after construction; a second call throws.
 */
package com.ralrovio.business.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private AboutActivity target;

  /**
   * Kept only so unbind can clear the listener; the activity has no field for this view.
   */
  private View llPhoneView;

  private View tvXieyiView;

  private View tvYinsiView;

  private View tvBeiAnView;

  private View tvDnsView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.ivLauncher = Utils.findRequiredViewAsType(source, R.id.iv_launcher, "field 'ivLauncher'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", NormalActionBar.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    llPhoneView = view;
    // All five clickable views call the same target.onClick, so the activity has to tell them
    // apart by v.getId(); the debouncing listener ignores a click that follows another before it
    // has re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bei_an, "method 'onClick'");
    tvBeiAnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dns, "method 'onClick'");
    tvDnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // The field is read into a local and cleared before any other step, so a second call fails
    // here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields keeps it from using views of a torn-down layout.
    target.ivLauncher = null;
    target.tvVersion = null;
    target.tvIntroduction = null;
    target.tvCopyright = null;
    target.action_bar = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvBeiAnView.setOnClickListener(null);
    tvBeiAnView = null;
    tvDnsView.setOnClickListener(null);
    tvDnsView = null;
  }
}
