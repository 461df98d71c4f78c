/*
 * Binds the layout_no_content layout, a RelativeLayout root, also exposed as rlEmpty, that must
 * contain one TextView. Both inflate overloads finish by calling bind. bind checks for the single
 * child and throws a NullPointerException naming it when it is absent. Otherwise it returns an
 * instance with final references to the root and that child.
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

public final class LayoutNoContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvBaseActivityEmpty;

  private LayoutNoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvBaseActivityEmpty) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.tvBaseActivityEmpty = tvBaseActivityEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root rather than the parent.
    // Attaching afterwards with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The child search does not examine the root, so the root fills rlEmpty through a cast. A
      // root that is not a RelativeLayout throws ClassCastException here, before the child lookup.
      RelativeLayout rlEmpty = (RelativeLayout) rootView;

      id = R.id.tv_base_activity_empty;
      TextView tvBaseActivityEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseActivityEmpty == null) {
        break missingId;
      }

      // rootView and rlEmpty end up as the same view.
      return new LayoutNoContentBinding((RelativeLayout) rootView, rlEmpty, tvBaseActivityEmpty);
    }
    // If tv_base_activity_empty is missing, id still holds its value, and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
