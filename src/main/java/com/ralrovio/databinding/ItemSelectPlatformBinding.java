/*
 * Binds the item_select_platform layout: a LinearLayout root with one text view and one further
 * view. inflate passes the inflated root to bind, which needs both tv and view_line and throws
 * naming whichever is missing first.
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

public final class ItemSelectPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  /**
   * Typed as plain View, so a view of any class with id view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemSelectPlatformBinding(@NonNull LinearLayout rootView, @NonNull TextView tv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tv = tv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attaching is left to the check below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_select_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPlatformBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    // tv is looked up first, so a layout missing both ids reports tv.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemSelectPlatformBinding((LinearLayout) rootView, tv, viewLine);
    }
    // id is tv or view_line here, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
