/*
 * Binds the three required children of the fragment_kind layout and its RelativeLayout root into
 * typed fields. inflate builds the tree and passes it to bind, which checks ivXcx, tablayout and
 * vp in that order. The binding is constructed only when all three are found; otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.R;
import com.ralrovio.widgets.SideslipView;
import com.ralrovio.widgets.SlidingTabLayout2;

public final class FragmentKindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SideslipView ivXcx;

  @NonNull
  public final SlidingTabLayout2 tablayout;

  @NonNull
  public final ViewPager vp;

  private FragmentKindBinding(@NonNull RelativeLayout rootView, @NonNull SideslipView ivXcx,
      @NonNull SlidingTabLayout2 tablayout, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivXcx = ivXcx;
    this.tablayout = tablayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens through addView, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.iv_xcx;
      SideslipView ivXcx = ViewBindings.findChildViewById(rootView, id);
      if (ivXcx == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SlidingTabLayout2 tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      return new FragmentKindBinding((RelativeLayout) rootView, ivXcx, tablayout, vp);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
