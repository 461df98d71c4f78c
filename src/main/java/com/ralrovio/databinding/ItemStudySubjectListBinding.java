/*
 * Binds the item_study_subject_list layout, a LinearLayout root with six required TextViews, into
 * one object with a final field for each view. Both inflate overloads end in bind; bind can also
 * be called directly on a root that is already inflated. bind looks up the children in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names it. Callers
 * then reach every view through the returned instance with no further lookups.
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

public final class ItemStudySubjectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAl;

  @NonNull
  public final TextView tvXm;

  @NonNull
  public final TextView tvXzt;

  @NonNull
  public final TextView tvZongLiang;

  @NonNull
  public final TextView tvZq;

  @NonNull
  public final TextView tvZqlv;

  private ItemStudySubjectListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAl,
      @NonNull TextView tvXm, @NonNull TextView tvXzt, @NonNull TextView tvZongLiang,
      @NonNull TextView tvZq, @NonNull TextView tvZqlv) {
    this.rootView = rootView;
    this.tvAl = tvAl;
    this.tvXm = tvXm;
    this.tvXzt = tvXzt;
    this.tvZongLiang = tvZongLiang;
    this.tvZq = tvZq;
    this.tvZqlv = tvZqlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudySubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudySubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and it returns
    // the layout's own root rather than the parent, which is the view bind needs. Attaching is
    // then done by hand. With attachToParent true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_study_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudySubjectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being looked up, so a break leaves it naming the missing
    // view. For example, if tv_al is found but tv_xm is not, the block exits with id set to
    // R.id.tv_xm.
    missingId: {
      id = R.id.tv_al;
      TextView tvAl = ViewBindings.findChildViewById(rootView, id);
      if (tvAl == null) {
        break missingId;
      }

      id = R.id.tv_xm;
      TextView tvXm = ViewBindings.findChildViewById(rootView, id);
      if (tvXm == null) {
        break missingId;
      }

      id = R.id.tv_xzt;
      TextView tvXzt = ViewBindings.findChildViewById(rootView, id);
      if (tvXzt == null) {
        break missingId;
      }

      id = R.id.tv_zong_liang;
      TextView tvZongLiang = ViewBindings.findChildViewById(rootView, id);
      if (tvZongLiang == null) {
        break missingId;
      }

      id = R.id.tv_zq;
      TextView tvZq = ViewBindings.findChildViewById(rootView, id);
      if (tvZq == null) {
        break missingId;
      }

      id = R.id.tv_zqlv;
      TextView tvZqlv = ViewBindings.findChildViewById(rootView, id);
      if (tvZqlv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after all six
      // children have been found.
      return new ItemStudySubjectListBinding((LinearLayout) rootView, tvAl, tvXm, tvXzt,
          tvZongLiang, tvZq, tvZqlv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
