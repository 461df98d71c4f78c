/*
 * Binds the activity_x5_web_view_acitivty layout: a RelativeLayout root holding a FlexboxLayout,
 * two TextViews and an X5WebView, all required. inflate creates the tree and passes it to bind,
 * which resolves the four children in order. It builds the binding only when all four are present;
 * otherwise it throws a NullPointerException naming the first absent ID. The webview_x5 ID is also
 * used by the student agreement binding, but each bind searches only below its own root.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrovio.R;
import com.ralrovio.widgets.X5WebView;

public final class ActivityX5WebViewAcitivtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout llHtmlPrint;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSharePdf;

  @NonNull
  public final X5WebView webviewX5;

  private ActivityX5WebViewAcitivtyBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout llHtmlPrint, @NonNull TextView tvPrint, @NonNull TextView tvSharePdf,
      @NonNull X5WebView webviewX5) {
    this.rootView = rootView;
    this.llHtmlPrint = llHtmlPrint;
    this.tvPrint = tvPrint;
    this.tvSharePdf = tvSharePdf;
    this.webviewX5 = webviewX5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebViewAcitivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5WebViewAcitivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so that bind gets the new root; inflating with
    // attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_x5_web_view_acitivty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebViewAcitivtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_html_print;
      // The generic return of the lookup is cast to FlexboxLayout on assignment. A view of another
      // class under this ID throws ClassCastException rather than the missing-view error.
      FlexboxLayout llHtmlPrint = ViewBindings.findChildViewById(rootView, id);
      if (llHtmlPrint == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_share_pdf;
      TextView tvSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePdf == null) {
        break missingId;
      }

      id = R.id.webview_x5;
      X5WebView webviewX5 = ViewBindings.findChildViewById(rootView, id);
      if (webviewX5 == null) {
        break missingId;
      }

      return new ActivityX5WebViewAcitivtyBinding((RelativeLayout) rootView, llHtmlPrint, tvPrint,
          tvSharePdf, webviewX5);
    }
    // id names whichever of the four IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
