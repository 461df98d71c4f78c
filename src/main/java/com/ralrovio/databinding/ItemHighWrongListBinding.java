/*
 * Binds the item_high_wrong_list layout, whose root is a ConstraintLayout, to a holder with a
 * ChapterAnswerDryView and two TextViews. The inflate overloads inflate the layout and pass the
 * root to bind, which looks up the three children in order and builds the holder only when none is
 * missing.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.ChapterAnswerDryView;

public final class ItemHighWrongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChapterAnswerDryView llDry;

  @NonNull
  public final TextView tvLianXi;

  @NonNull
  public final TextView tvZql;

  private ItemHighWrongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChapterAnswerDryView llDry, @NonNull TextView tvLianXi, @NonNull TextView tvZql) {
    this.rootView = rootView;
    this.llDry = llDry;
    this.tvLianXi = tvLianXi;
    this.tvZql = tvZql;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighWrongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighWrongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_high_wrong_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighWrongListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // After a break, id names the first view not found. For example, if ll_dry and tv_lian_xi
    // exist and tv_zql does not, id is R.id.tv_zql.
    missingId: {
      id = R.id.ll_dry;
      // The lookup result is cast to the declared type at this assignment, so a view with this id
      // of another class throws ClassCastException instead of yielding null.
      ChapterAnswerDryView llDry = ViewBindings.findChildViewById(rootView, id);
      if (llDry == null) {
        break missingId;
      }

      id = R.id.tv_lian_xi;
      TextView tvLianXi = ViewBindings.findChildViewById(rootView, id);
      if (tvLianXi == null) {
        break missingId;
      }

      id = R.id.tv_zql;
      TextView tvZql = ViewBindings.findChildViewById(rootView, id);
      if (tvZql == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws.
      return new ItemHighWrongListBinding((ConstraintLayout) rootView, llDry, tvLianXi, tvZql);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
