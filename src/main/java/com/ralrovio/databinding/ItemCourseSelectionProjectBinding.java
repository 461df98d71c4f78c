/*
 * Holds typed references to four child views of the item_course_selection_project layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind,
 * and a caller can also hand bind a root it inflated elsewhere. bind looks up each child by id and
 * builds the holder only once all four are found, so every public field is non-null after
 * construction.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemCourseSelectionProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivGx;

  @NonNull
  public final TextView tv;

  @NonNull
  public final LinearLayout viewBg;

  private ItemCourseSelectionProjectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivGx, @NonNull TextView tv, @NonNull LinearLayout viewBg) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivGx = ivGx;
    this.tv = tv;
    this.viewBg = viewBg;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSelectionProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSelectionProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, and attaching
    // is done by hand on the next lines, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_course_selection_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSelectionProjectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if iv is found and iv_gx is not, the error below names iv_gx.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_gx;
      ImageView ivGx = ViewBindings.findChildViewById(rootView, id);
      if (ivGx == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view_bg;
      LinearLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemCourseSelectionProjectBinding((RelativeLayout) rootView, iv, ivGx, tv,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
