/*
 * Binds the activity_account_settings layout, rooted at a LinearLayout, to its three TextViews.
 * inflate creates the tree and passes the root to bind, which resolves tv_genghuan, tv_sjh and
 * tv_zhuxiao in that order and either returns a binding holding all three or throws naming the
 * first id it could not find.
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

public final class ActivityAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGenghuan;

  @NonNull
  public final TextView tvSjh;

  @NonNull
  public final TextView tvZhuxiao;

  private ActivityAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGenghuan, @NonNull TextView tvSjh, @NonNull TextView tvZhuxiao) {
    this.rootView = rootView;
    this.tvGenghuan = tvGenghuan;
    this.tvSjh = tvSjh;
    this.tvZhuxiao = tvZhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // because the root is added to it afterwards.
    View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With tv_genghuan present and tv_sjh absent, the break leaves id as R.id.tv_sjh, tv_zhuxiao
    // is not searched, and the message names tv_sjh.
    missingId: {
      id = R.id.tv_genghuan;
      TextView tvGenghuan = ViewBindings.findChildViewById(rootView, id);
      if (tvGenghuan == null) {
        break missingId;
      }

      id = R.id.tv_sjh;
      TextView tvSjh = ViewBindings.findChildViewById(rootView, id);
      if (tvSjh == null) {
        break missingId;
      }

      id = R.id.tv_zhuxiao;
      TextView tvZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuxiao == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast.
      return new ActivityAccountSettingsBinding((LinearLayout) rootView, tvGenghuan, tvSjh,
          tvZhuxiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
