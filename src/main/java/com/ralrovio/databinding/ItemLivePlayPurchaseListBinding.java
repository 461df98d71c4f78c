/*
 * Binds the item_live_play_purchase_list layout, a LinearLayout root, to a holder with five
 * TextViews. The inflate overloads inflate the layout and pass it to bind, which may also be given
 * a root inflated elsewhere. bind looks up the five children in field order and builds the holder
 * only if every lookup succeeds; otherwise it throws, naming the first missing id.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemLivePlayPurchaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  private ItemLivePlayPurchaseListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuy,
      @NonNull TextView tvDetails, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePlayPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePlayPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets up the root's layout params only; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_live_play_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePlayPurchaseListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // At a break, id holds the failed lookup's id. For example, if tv_buy and tv_details are found
    // and tv_name is not, the error names tv_name.
    missingId: {
      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise a ClassCastException is thrown.
      return new ItemLivePlayPurchaseListBinding((LinearLayout) rootView, tvBuy, tvDetails, tvName,
          tvPrice, tvType);
    }
    // getResourceName maps the numeric id back to its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
