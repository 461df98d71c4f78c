/*
 * Binds activity_order_agreement_details, whose LinearLayout root must contain an X5WebView with
 * ID webview_x5, and exposes that view through a single field.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.X5WebView;

public final class ActivityOrderAgreementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's X5WebView; bind's generic lookup assumes the view at webview_x5 is of
   * that class and fails with ClassCastException otherwise.
   */
  @NonNull
  public final X5WebView webviewX5;

  private ActivityOrderAgreementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull X5WebView webviewX5) {
    this.rootView = rootView;
    this.webviewX5 = webviewX5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAgreementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAgreementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-derived layout params; the
    // conditional addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_agreement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAgreementDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview_x5;
      X5WebView webviewX5 = ViewBindings.findChildViewById(rootView, id);
      if (webviewX5 == null) {
        break missingId;
      }

      return new ActivityOrderAgreementDetailsBinding((LinearLayout) rootView, webviewX5);
    }
    // With only one required view, reaching here always means webview_x5 was absent, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
