/*
 * Binds the activity_matters_needing_attention layout: a LinearLayout root holding one CheckBox
 * and three TextViews. Both inflate overloads funnel into bind, which resolves the four IDs in
 * order. It either returns a fully populated holder or throws NullPointerException with the
 * resource name of the first ID it could not find.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivityMattersNeedingAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvNeirong;

  @NonNull
  public final TextView tvZhuxiao;

  private ActivityMattersNeedingAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cb, @NonNull TextView tv1, @NonNull TextView tvNeirong,
      @NonNull TextView tvZhuxiao) {
    this.rootView = rootView;
    this.cb = cb;
    this.tv1 = tv1;
    this.tvNeirong = tvNeirong;
    this.tvZhuxiao = tvZhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMattersNeedingAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent argument only supplies layout parameters to the inflater. Whether the parent
   * receives the view depends on attachToParent alone.
   */
  @NonNull
  public static ActivityMattersNeedingAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_matters_needing_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMattersNeedingAttentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: for a layout that has cb and tv1 but lacks tv_neirong, the first two lookups
      // succeed and id becomes R.id.tv_neirong. The third lookup returns null, and the message
      // names tv_neirong; tv_zhuxiao is never looked up.
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_neirong;
      TextView tvNeirong = ViewBindings.findChildViewById(rootView, id);
      if (tvNeirong == null) {
        break missingId;
      }

      id = R.id.tv_zhuxiao;
      TextView tvZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuxiao == null) {
        break missingId;
      }

      // All four views are non-null here, matching the @NonNull fields they are stored in.
      return new ActivityMattersNeedingAttentionBinding((LinearLayout) rootView, cb, tv1, tvNeirong,
          tvZhuxiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
