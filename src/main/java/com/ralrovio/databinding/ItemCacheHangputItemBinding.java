/*
 * Holds typed references to seven child views of a cached-item row layout whose root is a
 * RelativeLayout. inflate always passes through bind. bind finds each view in a fixed order below
 * the root, then either builds the instance or throws, naming the first missing id. The fields are
 * final, so one instance keeps pointing at one inflated row.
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

/**
 * Instances come only from bind, so every public field is non-null whenever a caller can read it.
 */
public final class ItemCacheHangputItemBinding implements ViewBinding {
  /**
   * This is the row's root, returned by getRoot; it is not among the children that bind looks up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZhuangTai;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvChaKan;

  @NonNull
  public final TextView tvDaYin;

  @NonNull
  public final TextView tvGeShi;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvXiaZai;

  /**
   * The constructor is private, so bind's lookups are the only way these fields get filled.
   */
  private ItemCacheHangputItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivZhuangTai, @NonNull LinearLayout ll, @NonNull TextView tvChaKan,
      @NonNull TextView tvDaYin, @NonNull TextView tvGeShi, @NonNull TextView tvMc,
      @NonNull TextView tvXiaZai) {
    this.rootView = rootView;
    this.ivZhuangTai = ivZhuangTai;
    this.ll = ll;
    this.tvChaKan = tvChaKan;
    this.tvDaYin = tvDaYin;
    this.tvGeShi = tvGeShi;
    this.tvMc = tvMc;
    this.tvXiaZai = tvXiaZai;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacheHangputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root's layout_ attributes are not applied until a
    // container adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheHangputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching happens below so bind always
    // receives the row itself.
    View root = inflater.inflate(R.layout.item_cache_hangput_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacheHangputItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Any lookup that returns null breaks out with id still set to it. For example, a missing
    // tv_ge_shi stops the chain after four lookups have succeeded.
    missingId: {
      id = R.id.iv_zhuang_tai;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, which would make this first lookup fail.
      ImageView ivZhuangTai = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuangTai == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_cha_kan;
      TextView tvChaKan = ViewBindings.findChildViewById(rootView, id);
      if (tvChaKan == null) {
        break missingId;
      }

      id = R.id.tv_da_yin;
      TextView tvDaYin = ViewBindings.findChildViewById(rootView, id);
      if (tvDaYin == null) {
        break missingId;
      }

      id = R.id.tv_ge_shi;
      TextView tvGeShi = ViewBindings.findChildViewById(rootView, id);
      if (tvGeShi == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_xia_zai;
      TextView tvXiaZai = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaZai == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed; the cast throws if the row's root is
      // not a RelativeLayout.
      return new ItemCacheHangputItemBinding((RelativeLayout) rootView, ivZhuangTai, ll, tvChaKan,
          tvDaYin, tvGeShi, tvMc, tvXiaZai);
    }
    // The resource name of the failing id makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
