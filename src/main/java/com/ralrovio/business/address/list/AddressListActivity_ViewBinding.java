/*
 * Binds the address list screen. The action bar, the list and the refresh layout become activity
 * fields, and the add-address button forwards taps to tv_addAddressClick. unbind nulls those
 * fields and detaches the listener, and can run only once.
 */
package com.ralrovio.business.address.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Stored only so unbind can remove its listener; the activity keeps no field for this button.
   */
  private View tvAddAddressView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", NormalActionBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // Throws if the layout lacks this id; the quoted text names the handler method in that error.
    view = Utils.findRequiredView(source, R.id.tv_addAddress, "method 'tv_addAddressClick'");
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_addAddressClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise dereference the already-nulled
    // button reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rv = null;
    target.srl = null;

    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
