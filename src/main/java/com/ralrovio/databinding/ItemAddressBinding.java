/*
 * Holds typed references to one inflated address-item view: its RelativeLayout root, an image
 * view, a linear layout and three text views. Both inflate methods inflate the item_address layout
 * and then pass it to bind. Code that already has the view can call bind directly. bind finds each
 * required child by ID and throws if any is absent, so a holder is returned only with all five
 * fields set.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivModifyAddress;

  @NonNull
  public final LinearLayout llReceiverName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvReceiverName;

  private ItemAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivModifyAddress,
      @NonNull LinearLayout llReceiverName, @NonNull TextView tvAddress,
      @NonNull TextView tvDefault, @NonNull TextView tvReceiverName) {
    this.rootView = rootView;
    this.ivModifyAddress = ivModifyAddress;
    this.llReceiverName = llReceiverName;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvReceiverName = tvReceiverName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a container. Passing false keeps
    // the three-argument method from calling addView on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while the parent can still supply layout params. attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first ID in this order
    // that was not found. For example, if the image and linear layout exist but tv_address does
    // not, id ends as R.id.tv_address and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_modify_address;
      ImageView ivModifyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyAddress == null) {
        break missingId;
      }

      id = R.id.ll_receiver_name;
      LinearLayout llReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout; it runs only
      // after all five lookups succeed.
      return new ItemAddressBinding((RelativeLayout) rootView, ivModifyAddress, llReceiverName,
          tvAddress, tvDefault, tvReceiverName);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // missing view by its resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
