/*
 * Holds typed references to the views of the item_notice_class layout so callers reach them
 * without their own lookups. Either inflate overload builds the layout and hands the root to bind.
 * Callers that already have an inflated root call bind directly. bind finds each of the ten child
 * views by id in a fixed order and fails on the first one absent. Every field is final and set
 * once in the private constructor, so a new root always needs a new binding.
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

public final class ItemNoticeClassBinding implements ViewBinding {
  /**
   * The RelativeLayout root passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final ImageView ivQuan;

  @NonNull
  public final ImageView ivTb;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvNeirong;

  @NonNull
  public final TextView tvRiqi;

  @NonNull
  public final TextView tvShijian;

  @NonNull
  public final TextView tvShiyong;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout viewShiyong;

  private ItemNoticeClassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoice,
      @NonNull ImageView ivQuan, @NonNull ImageView ivTb, @NonNull TextView tvBt,
      @NonNull TextView tvNeirong, @NonNull TextView tvRiqi, @NonNull TextView tvShijian,
      @NonNull TextView tvShiyong, @NonNull View viewLine, @NonNull RelativeLayout viewShiyong) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.ivQuan = ivQuan;
    this.ivTb = ivTb;
    this.tvBt = tvBt;
    this.tvNeirong = tvNeirong;
    this.tvRiqi = tvRiqi;
    this.tvShijian = tvShijian;
    this.tvShiyong = tvShiyong;
    this.viewLine = viewLine;
    this.viewShiyong = viewShiyong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done below with addView, so the parent only supplies
    // layout parameters; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so that, after a break, it names the missing view. Lookups run
    // from iv_choice to view_shiyong, so a layout lacking both tv_bt and tv_riqi reports tv_bt.
    missingId: {
      id = R.id.iv_choice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.iv_quan;
      ImageView ivQuan = ViewBindings.findChildViewById(rootView, id);
      if (ivQuan == null) {
        break missingId;
      }

      id = R.id.iv_tb;
      ImageView ivTb = ViewBindings.findChildViewById(rootView, id);
      if (ivTb == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      TextView tvBt = ViewBindings.findChildViewById(rootView, id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_neirong;
      TextView tvNeirong = ViewBindings.findChildViewById(rootView, id);
      if (tvNeirong == null) {
        break missingId;
      }

      id = R.id.tv_riqi;
      TextView tvRiqi = ViewBindings.findChildViewById(rootView, id);
      if (tvRiqi == null) {
        break missingId;
      }

      id = R.id.tv_shijian;
      TextView tvShijian = ViewBindings.findChildViewById(rootView, id);
      if (tvShijian == null) {
        break missingId;
      }

      id = R.id.tv_shiyong;
      TextView tvShiyong = ViewBindings.findChildViewById(rootView, id);
      if (tvShiyong == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_shiyong;
      RelativeLayout viewShiyong = ViewBindings.findChildViewById(rootView, id);
      if (viewShiyong == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemNoticeClassBinding((RelativeLayout) rootView, ivChoice, ivQuan, ivTb, tvBt,
          tvNeirong, tvRiqi, tvShijian, tvShiyong, viewLine, viewShiyong);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
