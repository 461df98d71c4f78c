/*
 * Binds the activity_student_agreement layout, whose LinearLayout root holds a TextView and an
 * X5WebView found by ID. Both inflate overloads route into bind, which is also the entry point for
 * a tree inflated elsewhere. The binding keeps direct references so callers avoid repeated view
 * searches.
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
import com.ralrovio.widgets.X5WebView;

public final class ActivityStudentAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTongyi;

  @NonNull
  public final X5WebView webviewX5;

  private ActivityStudentAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTongyi,
      @NonNull X5WebView webviewX5) {
    this.rootView = rootView;
    this.tvTongyi = tvTongyi;
    this.webviewX5 = webviewX5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tongyi;
      // findChildViewById searches only below the root, so a matching ID on the root itself is not
      // found here.
      TextView tvTongyi = ViewBindings.findChildViewById(rootView, id);
      if (tvTongyi == null) {
        break missingId;
      }

      id = R.id.webview_x5;
      X5WebView webviewX5 = ViewBindings.findChildViewById(rootView, id);
      if (webviewX5 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityStudentAgreementBinding((LinearLayout) rootView, tvTongyi, webviewX5);
    }
    // Reached only through break. getResourceName turns the stored id into a name of the form
    // package:id/webview_x5 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
