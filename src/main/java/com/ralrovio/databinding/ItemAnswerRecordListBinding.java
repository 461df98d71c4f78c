/*
 * Binds the answer-record list item, whose ConstraintLayout root holds a Flow helper and seven
 * text views, to typed fields. The two inflate methods inflate item_answer_record_list and hand
 * its root to bind; bind can also wrap a view inflated elsewhere. bind looks up the eight children
 * in a fixed order and either returns a fully populated holder or throws naming the first child it
 * could not find.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemAnswerRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView tvBaoGao;

  @NonNull
  public final TextView tvChongXin;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvJiXu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemAnswerRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull TextView tvBaoGao, @NonNull TextView tvChongXin, @NonNull TextView tvDel,
      @NonNull TextView tvJiXu, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flow = flow;
    this.tvBaoGao = tvBaoGao;
    this.tvChongXin = tvChongXin;
    this.tvDel = tvDel;
    this.tvJiXu = tvJiXu;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored, not a copy or a parent
    // container.
    return rootView;
  }

  @NonNull
  public static ItemAnswerRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned view is detached and has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the item's own root. Attachment, when
    // requested, is a separate addView call, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_answer_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so leaving the block early keeps the ID of the view that was
    // null. If flow and tv_bao_gao resolve but tv_chong_xin does not, id stays R.id.tv_chong_xin
    // and the five later lookups never run.
    missingId: {
      id = R.id.flow;
      // The Flow is found by ID like the text views and must be present just as they are; a null
      // result stops binding here.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.tv_bao_gao;
      TextView tvBaoGao = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoGao == null) {
        break missingId;
      }

      id = R.id.tv_chong_xin;
      TextView tvChongXin = ViewBindings.findChildViewById(rootView, id);
      if (tvChongXin == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_ji_xu;
      TextView tvJiXu = ViewBindings.findChildViewById(rootView, id);
      if (tvJiXu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException after every child was found.
      return new ItemAnswerRecordListBinding((ConstraintLayout) rootView, flow, tvBaoGao,
          tvChongXin, tvDel, tvJiXu, tvName, tvTime, tvType);
    }
    // Converts the numeric ID left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
