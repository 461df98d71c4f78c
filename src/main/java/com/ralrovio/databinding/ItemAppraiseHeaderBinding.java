/*
 * Holds typed references for the appraisal header item: a RelativeLayout root containing a
 * ScaleRatingBar and three text views. Each inflate method inflates item_appraise_header and then
 * calls bind. bind resolves all four children by ID, rating bar first. It returns a holder only
 * when every child exists, otherwise it throws naming the first missing one.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;

public final class ItemAppraiseHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvManFen;

  @NonNull
  public final TextView tvPingFen;

  private ItemAppraiseHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleRatingBar scaleRatingBar, @NonNull TextView tvFen, @NonNull TextView tvManFen,
      @NonNull TextView tvPingFen) {
    this.rootView = rootView;
    this.scaleRatingBar = scaleRatingBar;
    this.tvFen = tvFen;
    this.tvManFen = tvManFen;
    this.tvPingFen = tvPingFen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppraiseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the three-argument method skips attaching and the root carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppraiseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root is what gets bound; attachment happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appraise_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppraiseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break reports exactly the view that
    // returned null. If scaleRatingBar is missing, id is R.id.scaleRatingBar and none of the three
    // text views is searched for.
    missingId: {
      id = R.id.scaleRatingBar;
      // The rating bar is matched by ID and assigned to the ScaleRatingBar type; the view at that
      // ID must be that type for the returned holder to be usable.
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_fen;
      TextView tvFen = ViewBindings.findChildViewById(rootView, id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tv_man_fen;
      TextView tvManFen = ViewBindings.findChildViewById(rootView, id);
      if (tvManFen == null) {
        break missingId;
      }

      id = R.id.tv_ping_fen;
      TextView tvPingFen = ViewBindings.findChildViewById(rootView, id);
      if (tvPingFen == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or ClassCastException is thrown after the four lookups
      // succeed.
      return new ItemAppraiseHeaderBinding((RelativeLayout) rootView, scaleRatingBar, tvFen,
          tvManFen, tvPingFen);
    }
    // Turns the leftover numeric ID into its resource name so the exception text shows the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
