/*
 * Holds typed references to the views of the action_bar_normal layout, whose root is a
 * RelativeLayout. Both inflate overloads hand the inflated root to bind, which looks up each
 * required child by id and builds the binding, or throws if any child is absent.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActionBarNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlCustomizeBar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ActionBarNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlCustomizeBar,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rlCustomizeBar = rlCustomizeBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is returned; a non-null parent still
    // supplies layout params, and attaching is done below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view; if iv_back is found but iv_right is not, id is R.id.iv_right and the later lookups are
    // skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      RelativeLayout rlCustomizeBar = (RelativeLayout) rootView;

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActionBarNormalBinding((RelativeLayout) rootView, ivBack, ivRight, rlCustomizeBar,
          tvLeft, tvRight, tvTitle, viewLine);
    }
    // Turns the stored id into its resource name, so the exception names the missing view, such as
    // iv_right in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
