/*
 * Binds the item_knowledge_points layout, a LinearLayout root, to a holder with two TextViews. The
 * inflate overloads inflate the layout and pass it to bind, which finds both children by id and
 * throws a NullPointerException naming the first one that is missing.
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

public final class ItemKnowledgePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnowledgePoints;

  @NonNull
  public final TextView tvKnowledgePointsSource;

  private ItemKnowledgePointsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKnowledgePoints, @NonNull TextView tvKnowledgePointsSource) {
    this.rootView = rootView;
    this.tvKnowledgePoints = tvKnowledgePoints;
    this.tvKnowledgePointsSource = tvKnowledgePointsSource;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the root is attached below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_knowledge_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // If tv_knowledge_points is found and tv_knowledge_points_source is not, id holds the second
    // id at the break and the error names it.
    missingId: {
      id = R.id.tv_knowledge_points;
      TextView tvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_points_source;
      TextView tvKnowledgePointsSource = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgePointsSource == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemKnowledgePointsBinding((LinearLayout) rootView, tvKnowledgePoints,
          tvKnowledgePointsSource);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
