/*
 * Wraps the views of the dialog_customer_service layout so callers reach three required TextViews
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which resolves each child id in a fixed order and constructs the
 * binding only when all three are found. Callers holding an already inflated root can call bind
 * directly. getRoot returns that root typed as a LinearLayout.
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

public final class DialogCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDh;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvWx;

  private DialogCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDh,
      @NonNull TextView tvQx, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.tvDh = tvDh;
    this.tvQx = tvQx;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and attaching is left to addView below. If attachToParent is true the parent
    // must be non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_dh;
      TextView tvDh = ViewBindings.findChildViewById(rootView, id);
      if (tvDh == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when all
      // three children were found.
      return new DialogCustomerServiceBinding((LinearLayout) rootView, tvDh, tvQx, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
