/*
 * Binds the view_order_detail_course layout, a RelativeLayout root with four TextViews, to public
 * final fields. Both inflate overloads inflate the layout unattached, attach it on request and
 * pass the root to bind, which looks up tv_gui_ge, tv_mc, tv_xie_yi and tv_yxq in that order. The
 * first lookup that returns null ends the block and the exception reports that id, so a binding
 * exists only when all four views were found.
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

public final class ViewOrderDetailCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGuiGe;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvXieYi;

  @NonNull
  public final TextView tvYxq;

  private ViewOrderDetailCourseBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGuiGe,
      @NonNull TextView tvMc, @NonNull TextView tvXieYi, @NonNull TextView tvYxq) {
    this.rootView = rootView;
    this.tvGuiGe = tvGuiGe;
    this.tvMc = tvMc;
    this.tvXieYi = tvXieYi;
    this.tvYxq = tvYxq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.view_order_detail_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailCourseBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; if tv_mc is found but tv_xie_yi is not, id is left
    // at tv_xie_yi and the exception names it.
    int id;
    missingId: {
      id = R.id.tv_gui_ge;
      TextView tvGuiGe = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiGe == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_xie_yi;
      TextView tvXieYi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieYi == null) {
        break missingId;
      }

      id = R.id.tv_yxq;
      TextView tvYxq = ViewBindings.findChildViewById(rootView, id);
      if (tvYxq == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new ViewOrderDetailCourseBinding((RelativeLayout) rootView, tvGuiGe, tvMc, tvXieYi,
          tvYxq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
