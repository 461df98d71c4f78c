/*
 * Wraps the answer-report score item: a LinearLayout root and six text views, each required.
 * Inflation through either inflate method ends in bind, which resolves the six children by ID in
 * declaration order. A missing child ends binding with a NullPointerException naming that child,
 * so any returned holder has every field non-null.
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

public final class ItemAnswerReportScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuQuanDui;

  @NonNull
  public final TextView tvCuo;

  @NonNull
  public final TextView tvDao;

  @NonNull
  public final TextView tvDeFen;

  @NonNull
  public final TextView tvDui;

  @NonNull
  public final TextView tvWeiDa;

  private ItemAnswerReportScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuQuanDui, @NonNull TextView tvCuo, @NonNull TextView tvDao,
      @NonNull TextView tvDeFen, @NonNull TextView tvDui, @NonNull TextView tvWeiDa) {
    this.rootView = rootView;
    this.tvBuQuanDui = tvBuQuanDui;
    this.tvCuo = tvCuo;
    this.tvDao = tvDao;
    this.tvDeFen = tvDeFen;
    this.tvDui = tvDui;
    this.tvWeiDa = tvWeiDa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerReportScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, leaving the caller to add
    // the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerReportScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so that the root, not the parent, is returned and bound.
    // Passing attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_answer_report_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerReportScoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as one shared failure exit: any null lookup breaks out with id
    // still set to the ID just searched. For instance, if tv_bu_quan_dui, tv_cuo and tv_dao are
    // found but tv_de_fen is not, the exception names tv_de_fen and tv_dui and tv_wei_da are never
    // looked up.
    missingId: {
      id = R.id.tv_bu_quan_dui;
      TextView tvBuQuanDui = ViewBindings.findChildViewById(rootView, id);
      if (tvBuQuanDui == null) {
        break missingId;
      }

      id = R.id.tv_cuo;
      TextView tvCuo = ViewBindings.findChildViewById(rootView, id);
      if (tvCuo == null) {
        break missingId;
      }

      id = R.id.tv_dao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      id = R.id.tv_de_fen;
      TextView tvDeFen = ViewBindings.findChildViewById(rootView, id);
      if (tvDeFen == null) {
        break missingId;
      }

      id = R.id.tv_dui;
      TextView tvDui = ViewBindings.findChildViewById(rootView, id);
      if (tvDui == null) {
        break missingId;
      }

      id = R.id.tv_wei_da;
      TextView tvWeiDa = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiDa == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; it is reached only
      // when all six lookups returned views.
      return new ItemAnswerReportScoreBinding((LinearLayout) rootView, tvBuQuanDui, tvCuo, tvDao,
          tvDeFen, tvDui, tvWeiDa);
    }
    // The resource name replaces the raw integer ID so the message shows which layout entry was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
