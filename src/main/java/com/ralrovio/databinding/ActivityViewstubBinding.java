/*
 * Binds the activity_viewstub layout, whose FrameLayout root doubles as flMain, and collects a
 * ViewStub, a ProgressBar, two LinearLayouts and a TextView by ID. bind checks the children in
 * order and throws a NullPointerException naming the first absent ID. The root is taken from the
 * argument instead of being searched for. The ViewStub reference stays valid only until the stub
 * is inflated, because a ViewStub replaces itself in its parent at that point.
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

public final class ActivityViewstubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub activityViewStub;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ProgressBar inflateProgressbar;

  @NonNull
  public final LinearLayout llConnectError;

  @NonNull
  public final LinearLayout llProgressbar;

  @NonNull
  public final TextView tvServerError;

  private ActivityViewstubBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub activityViewStub, @NonNull FrameLayout flMain,
      @NonNull ProgressBar inflateProgressbar, @NonNull LinearLayout llConnectError,
      @NonNull LinearLayout llProgressbar, @NonNull TextView tvServerError) {
    this.rootView = rootView;
    this.activityViewStub = activityViewStub;
    this.flMain = flMain;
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
  public static ActivityViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewstubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityViewStub;
      // The stub must still be in the tree when bind runs. ViewStub.inflate removes it from its
      // parent, so binding a tree whose stub was already inflated fails here.
      ViewStub activityViewStub = ViewBindings.findChildViewById(rootView, id);
      if (activityViewStub == null) {
        break missingId;
      }

      // The root view itself is the fl_main layout
      FrameLayout flMain = (FrameLayout) rootView;

      // flMain was taken straight from rootView because findChildViewById searches only below the
      // root and would return null for the root's own ID.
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

      // flMain and the root field end up as the same FrameLayout, so getRoot() and flMain refer to
      // one object.
      return new ActivityViewstubBinding((FrameLayout) rootView, activityViewStub, flMain,
          inflateProgressbar, llConnectError, llProgressbar, tvServerError);
    }
    // Reached only by break. At that point id names the stub, the progress bar, one of the two
    // LinearLayouts or the error text, never fl_main, which is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
