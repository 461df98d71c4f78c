/*
 * Binds the item_switch_directory layout: a RelativeLayout root, which is also exposed as viewBg,
 * with two ImageViews and one TextView inside. Both inflate overloads finish by calling bind. bind
 * resolves the children by id in order and throws a NullPointerException naming the first id it
 * cannot find. The instance it returns keeps final references to the root and its children.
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

import com.ralrovio.R;

public final class ItemSwitchDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivGengXin;

  @NonNull
  public final TextView tv;

  @NonNull
  public final RelativeLayout viewBg;

  private ItemSwitchDirectoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivGengXin, @NonNull TextView tv, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivGengXin = ivGengXin;
    this.tv = tv;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind requires. A true
    // attachToParent then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_switch_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchDirectoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id is the id that failed.
      // For example, if iv is found but iv_geng_xin is not, the message names iv_geng_xin.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_geng_xin;
      ImageView ivGengXin = ViewBindings.findChildViewById(rootView, id);
      if (ivGengXin == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root itself fills viewBg because the child search does not look at the root. The cast
      // runs only after the three children are found, so a missing child is reported before a
      // wrong root type.
      RelativeLayout viewBg = (RelativeLayout) rootView;

      // rootView and viewBg refer to the same RelativeLayout.
      return new ItemSwitchDirectoryBinding((RelativeLayout) rootView, iv, ivGengXin, tv, viewBg);
    }
    // getResourceName gives the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
