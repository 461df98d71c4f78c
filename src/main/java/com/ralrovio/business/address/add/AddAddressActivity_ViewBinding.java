/*
 * Binds the add-address form to its activity. Ten views become activity fields, and five views get
 * click handlers, each forwarding to its own activity method. The save button and the right icon
 * are both stored as fields and made clickable. Every lookup runs against the given root and
 * throws on a missing id or a wrong type, so the layout must contain each id listed here. unbind
 * reverses both the fields and the listeners, and may be called only once.
 */
package com.ralrovio.business.address.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvSaveAddressView;

  private View tvRightView;

  /**
   * The region row and its icon get click handlers but no activity fields, so this binding holds
   * the only references used to clear them.
   */
  private View rlRegionView;

  private View ivRegionView;

  private View ivBackView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window decor view, which requires setContentView to have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.rl_customizeBar, "field 'actionBar'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_receiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'et_receiver'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'et_detailAddress'", EditText.class);
    target.tv_addressWheel = Utils.findRequiredViewAsType(source, R.id.tv_addressWheel, "field 'tv_addressWheel'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", CheckBox.class);
    // One lookup serves both the field and the click handler; castView then checks the class, so a
    // view with this id that is not a TextView throws with a message naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_saveAddress, "field 'tv_saveAddress' and method 'tv_saveAddressOnClick'");
    target.tv_saveAddress = Utils.castView(view, R.id.tv_saveAddress, "field 'tv_saveAddress'", TextView.class);
    tvSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_saveAddressOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'tv_rightClick'");
    // tv_right is cast to ImageView, so the layout must declare an ImageView or a subclass under
    // this id.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", ImageView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_rightClick(v);
      }
    });
    // Lookups run in this order, so when several ids are missing, the exception names the first
    // one reached.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // The region row and the region icon route to different handlers, rl_region and
    // iv_regionClick, so the activity can treat the two taps apart.
    view = Utils.findRequiredView(source, R.id.rl_region, "method 'rl_region'");
    rlRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_region(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_region, "method 'iv_regionClick'");
    ivRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_regionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_backClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_backClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled on the activity before the listeners are detached below, and both
    // steps finish before the method returns.
    target.actionBar = null;
    target.tv_title = null;
    target.et_receiver = null;
    target.et_phone = null;
    target.et_detailAddress = null;
    target.tv_addressWheel = null;
    target.switchButton = null;
    target.tv_saveAddress = null;
    target.tv_right = null;
    target.cb = null;

    // Detaching goes through the binding's own references, because target.tv_saveAddress and
    // target.tv_right were just nulled.
    tvSaveAddressView.setOnClickListener(null);
    tvSaveAddressView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlRegionView.setOnClickListener(null);
    rlRegionView = null;
    ivRegionView.setOnClickListener(null);
    ivRegionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
