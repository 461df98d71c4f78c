/*
 * Holds typed references to the views of the fragment_mine layout: nine children under a
 * RelativeLayout root. Both inflate overloads create the tree from the layout and end in bind.
 * bind looks up each child by id and passes them all to the private constructor only after every
 * lookup has succeeded. The first absent id, in the order the fields are declared, is reported
 * through a NullPointerException, so every public field of a returned instance is non-null.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.R;
import com.ralrovio.widgets.DragViewLinearLayout;
import com.ralrovio.widgets.SlidingTabLayout2;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTucao;

  @NonNull
  public final DragViewLinearLayout llFankui;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final SlidingTabLayout2 tl;

  @NonNull
  public final TextView tvDiffDay;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ViewPager vp;

  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull ImageView ivTucao,
      @NonNull DragViewLinearLayout llFankui, @NonNull RelativeLayout rlAvatar,
      @NonNull SlidingTabLayout2 tl, @NonNull TextView tvDiffDay, @NonNull TextView tvNickname,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.ivTucao = ivTucao;
    this.llFankui = llFankui;
    this.rlAvatar = rlAvatar;
    this.tl = tl;
    this.tvDiffDay = tvDiffDay;
    this.tvNickname = tvNickname;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching. The caller adds getRoot() to a
   * hierarchy itself, and the root's layout attributes get no parent to build layout params
   * against.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation rather than by the inflater.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each step stores the id before its lookup, so a break leaves the failing id behind. For
    // example, if rl_avatar is absent, the three ImageViews and llFankui are found, the break
    // happens at the fifth step, and the message names rl_avatar.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_tucao;
      ImageView ivTucao = ViewBindings.findChildViewById(rootView, id);
      if (ivTucao == null) {
        break missingId;
      }

      id = R.id.ll_fankui;
      DragViewLinearLayout llFankui = ViewBindings.findChildViewById(rootView, id);
      if (llFankui == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tl;
      SlidingTabLayout2 tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_diff_day;
      TextView tvDiffDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffDay == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast here, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new FragmentMineBinding((RelativeLayout) rootView, ivAvatar, ivSetting, ivTucao,
          llFankui, rlAvatar, tl, tvDiffDay, tvNickname, vp);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
