/*
 * Binds the activity_sketch layout to typed references: inflate builds the view tree from that
 * layout and hands it to bind, which looks up five required children by ID and stores them in
 * public final fields beside the RelativeLayout root. Callers either inflate a new tree or call
 * bind on a tree they already hold. Both paths end in the same checks, so an absent child always
 * surfaces as a NullPointerException naming its ID.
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

import com.ralrovio.R;
import com.ralrovio.widgets.sketch.DrawingView;

public final class ActivitySketchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawingView dv;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView ivDel;

  @NonNull
  public final TextView ivRedo;

  @NonNull
  public final TextView ivUndo;

  private ActivitySketchBinding(@NonNull RelativeLayout rootView, @NonNull DrawingView dv,
      @NonNull TextView ivClose, @NonNull TextView ivDel, @NonNull TextView ivRedo,
      @NonNull TextView ivUndo) {
    this.rootView = rootView;
    this.dv = dv;
    this.ivClose = ivClose;
    this.ivDel = ivDel;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySketchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySketchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without attaching. attachToParent true needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_sketch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySketchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the first ID that was not found.
    // Lookups run in field order, dv first.
    missingId: {
      id = R.id.dv;
      DrawingView dv = ViewBindings.findChildViewById(rootView, id);
      if (dv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_del;
      TextView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      TextView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      TextView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      return new ActivitySketchBinding((RelativeLayout) rootView, dv, ivClose, ivDel, ivRedo,
          ivUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
