/*
 * Binds the activity_live_welfare layout, a LinearLayout root holding a Banner, a
 * SmartRefreshLayout, a RecyclerView and two TextViews. bind resolves the five views in a fixed
 * order inside a labeled block. The first lookup that returns null breaks out with id still set to
 * that view's ID, and the code after the block turns it into the exception message. Only when all
 * five are found does the private constructor run, so a returned binding never holds a null field.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.refresh_layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivityLiveWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvZhibo;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvHuifang;

  @NonNull
  public final TextView tvZhibo;

  private ActivityLiveWelfareBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView rvZhibo, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvHuifang, @NonNull TextView tvZhibo) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvZhibo = rvZhibo;
    this.srl = srl;
    this.tvHuifang = tvHuifang;
    this.tvZhibo = tvZhibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater. Inflating with
    // attachment would return the parent instead of the layout root, and bind must receive the
    // layout root.
    View root = inflater.inflate(R.layout.activity_live_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveWelfareBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Example: if the banner is found but rv_zhibo is absent, id holds R.id.rv_zhibo when the
      // block is left, and srl and the two TextViews are never searched.
      id = R.id.rv_zhibo;
      RecyclerView rvZhibo = ViewBindings.findChildViewById(rootView, id);
      if (rvZhibo == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_huifang;
      TextView tvHuifang = ViewBindings.findChildViewById(rootView, id);
      if (tvHuifang == null) {
        break missingId;
      }

      id = R.id.tv_zhibo;
      TextView tvZhibo = ViewBindings.findChildViewById(rootView, id);
      if (tvZhibo == null) {
        break missingId;
      }

      return new ActivityLiveWelfareBinding((LinearLayout) rootView, banner, rvZhibo, srl,
          tvHuifang, tvZhibo);
    }
    // getResourceName turns the numeric ID into its full name, such as com.ralrovio:id/banner, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
