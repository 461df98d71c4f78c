/*
 * Builds a typed holder for the fragment_viewstub layout, whose FrameLayout root contains a
 * ViewStub, a progress bar, two LinearLayout containers and a server-error text view. Callers
 * either inflate the layout through one of the two inflate methods or hand an existing tree to
 * bind. Both paths end in bind, which resolves the five ids in order and throws on the first one
 * that is absent. The resulting object only exposes the views it found and keeps no other state.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class FragmentViewstubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The stub is captured when bind runs. A ViewStub removes itself from its parent when it is
   * inflated, so bind has to run while the stub is still in the tree, or this lookup returns null.
   */
  @NonNull
  public final ViewStub fragmentViewStub;

  @NonNull
  public final ProgressBar inflateProgressbar;

  @NonNull
  public final LinearLayout llConnectError;

  @NonNull
  public final LinearLayout llProgressbar;

  @NonNull
  public final TextView tvServerError;

  private FragmentViewstubBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub fragmentViewStub, @NonNull ProgressBar inflateProgressbar,
      @NonNull LinearLayout llConnectError, @NonNull LinearLayout llProgressbar,
      @NonNull TextView tvServerError) {
    this.rootView = rootView;
    this.fragmentViewStub = fragmentViewStub;
    this.inflateProgressbar = inflateProgressbar;
    this.llConnectError = llConnectError;
    this.llProgressbar = llProgressbar;
    this.tvServerError = tvServerError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps resolve layout params here; attaching is left to the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewstubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // Each id is written to id before its lookup, so a break carries the id that failed. For
    // example, if the first three views are found and ll_progressbar is not, id is
    // R.id.ll_progressbar.
    missingId: {
      id = R.id.fragmentViewStub;
      ViewStub fragmentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewStub == null) {
        break missingId;
      }

      id = R.id.inflateProgressbar;
      ProgressBar inflateProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (inflateProgressbar == null) {
        break missingId;
      }

      id = R.id.ll_connect_error;
      LinearLayout llConnectError = ViewBindings.findChildViewById(rootView, id);
      if (llConnectError == null) {
        break missingId;
      }

      id = R.id.ll_progressbar;
      LinearLayout llProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_server_error;
      TextView tvServerError = ViewBindings.findChildViewById(rootView, id);
      if (tvServerError == null) {
        break missingId;
      }

      return new FragmentViewstubBinding((FrameLayout) rootView, fragmentViewStub,
          inflateProgressbar, llConnectError, llProgressbar, tvServerError);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
