/*
 * Binds the fragment_mine_content layout, whose root is a NestedScrollView, to six typed child
 * fields. inflate creates the tree and passes it to bind. bind finds llA, the three TextViews and
 * the two RecyclerViews by id, in that order, and constructs the binding only once all six are
 * present. The first missing view ends binding with a NullPointerException that names its id.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class FragmentMineContentBinding implements ViewBinding {
  /**
   * Narrowed to NestedScrollView, so getRoot() returns that type without a cast at the call site.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final TextView rlMyCache;

  @NonNull
  public final TextView rlMyCourse;

  @NonNull
  public final TextView rlMyHistory;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final RecyclerView rvStudy;

  private FragmentMineContentBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llA,
      @NonNull TextView rlMyCache, @NonNull TextView rlMyCourse, @NonNull TextView rlMyHistory,
      @NonNull RecyclerView rvOther, @NonNull RecyclerView rvStudy) {
    this.rootView = rootView;
    this.llA = llA;
    this.rlMyCache = rlMyCache;
    this.rlMyCourse = rlMyCourse;
    this.rlMyHistory = rlMyHistory;
    this.rvOther = rvOther;
    this.rvStudy = rvStudy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater for layout params only. The root is added by addView when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static FragmentMineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Six lookups in field order. Any null jumps past the return to the throw below, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.ll_a;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.rl_myCache;
      TextView rlMyCache = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCache == null) {
        break missingId;
      }

      id = R.id.rl_myCourse;
      TextView rlMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCourse == null) {
        break missingId;
      }

      id = R.id.rl_myHistory;
      TextView rlMyHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlMyHistory == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.rv_study;
      RecyclerView rvStudy = ViewBindings.findChildViewById(rootView, id);
      if (rvStudy == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after every child was found, so a root of
      // another type throws ClassCastException here.
      return new FragmentMineContentBinding((NestedScrollView) rootView, llA, rlMyCache,
          rlMyCourse, rlMyHistory, rvOther, rvStudy);
    }
    // getResourceName maps the stored id to its resource name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
