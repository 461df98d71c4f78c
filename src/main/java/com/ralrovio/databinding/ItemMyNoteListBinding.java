/*
 * Holds typed references to the four TextViews of the item_my_note_list layout. Both inflate
 * overloads build the layout and pass its root to bind, which finds each child by id and throws
 * when one is absent, so a returned instance always has every field set.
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

/**
 * Binding for R.layout.item_my_note_list.
 */
public final class ItemMyNoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvShiJian;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check.
   */
  private ItemMyNoteListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel, @NonNull TextView tvFrom, @NonNull TextView tvMc, @NonNull TextView tvShiJian) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvFrom = tvFrom;
    this.tvMc = tvMc;
    this.tvShiJian = tvShiJian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies the root's LayoutParams;
    // adding the view is done separately below.
    View root = inflater.inflate(R.layout.item_my_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNoteListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing view's id; if
    // tv_from is absent, the exception names tv_from and tv_mc is never searched. The root must be
    // a LinearLayout or the cast below throws.
    missingId: {
      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_shi_jian;
      TextView tvShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvShiJian == null) {
        break missingId;
      }

      return new ItemMyNoteListBinding((LinearLayout) rootView, tvDel, tvFrom, tvMc, tvShiJian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
