/*
 * Holds typed references to the ChapterAnswerDryView and the TextView of the item_my_wrong_list
 * layout. inflate builds the layout and passes its root to bind, which finds both children by id
 * and throws if either is missing, so an instance never has a null field.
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
import com.ralrovio.widgets.ChapterAnswerDryView;

/**
 * Binding for R.layout.item_my_wrong_list.
 */
public final class ItemMyWrongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChapterAnswerDryView llDry;

  @NonNull
  public final TextView tvShiJian;

  private ItemMyWrongListBinding(@NonNull LinearLayout rootView, @NonNull ChapterAnswerDryView llDry, @NonNull TextView tvShiJian) {
    this.rootView = rootView;
    this.llDry = llDry;
    this.tvShiJian = tvShiJian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWrongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWrongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent give the root its LayoutParams; the view is
    // added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_my_wrong_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWrongListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, ll_dry first; id keeps the last id tried, so the exception below names
    // the first view not found. A root that is not a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.ll_dry;
      ChapterAnswerDryView llDry = ViewBindings.findChildViewById(rootView, id);
      if (llDry == null) {
        break missingId;
      }

      id = R.id.tv_shi_jian;
      TextView tvShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvShiJian == null) {
        break missingId;
      }

      return new ItemMyWrongListBinding((LinearLayout) rootView, llDry, tvShiJian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
