/*
 * Binds the activity_cancel_account layout: a LinearLayout root holding one EditText and three
 * TextViews. These are found by id in bind and stored in final fields. Both inflate paths end in
 * bind, which returns a full binding or throws for the first view it cannot find.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvSjh;

  @NonNull
  public final TextView tvYzh;

  @NonNull
  public final TextView tvZhuxiao;

  /**
   * Reachable only from bind, so all four views are non-null by the time they arrive.
   */
  private ActivityCancelAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull TextView tvSjh, @NonNull TextView tvYzh, @NonNull TextView tvZhuxiao) {
    this.rootView = rootView;
    this.et = et;
    this.tvSjh = tvSjh;
    this.tvYzh = tvYzh;
    this.tvZhuxiao = tvZhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached root, since no parent is given.
   */
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false so it returns the layout root, not the parent. Any attaching is done
    // explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The et lookup runs first, so if it is absent the exception names et even when other views
      // are also missing.
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_sjh;
      TextView tvSjh = ViewBindings.findChildViewById(rootView, id);
      if (tvSjh == null) {
        break missingId;
      }

      id = R.id.tv_yzh;
      TextView tvYzh = ViewBindings.findChildViewById(rootView, id);
      if (tvYzh == null) {
        break missingId;
      }

      id = R.id.tv_zhuxiao;
      TextView tvZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuxiao == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, et, tvSjh, tvYzh, tvZhuxiao);
    }
    // The numeric id becomes a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
