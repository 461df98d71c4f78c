/*
 * Binds frg_handout, a LinearLayout root with two RecyclerViews and a SwitchDirectoryView2, all
 * required. Both inflate overloads end in bind. bind finds rv, rv_project and
 * switch_directory_view in that order and builds the binding only when all three are present;
 * otherwise it throws with the name of the first id that is missing.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.SwitchDirectoryView2;

public final class FrgHandoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvProject;

  /**
   * The found view is assigned to the app's SwitchDirectoryView2 type, so a different view class
   * under that id fails with a ClassCastException.
   */
  @NonNull
  public final SwitchDirectoryView2 switchDirectoryView;

  private FrgHandoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvProject, @NonNull SwitchDirectoryView2 switchDirectoryView) {
    this.rootView = rootView;
    this.rv = rv;
    this.rvProject = rvProject;
    this.switchDirectoryView = switchDirectoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHandoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHandoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only; addView needs it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frg_handout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHandoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // If rv and rv_project resolve but the switch view does not, id is R.id.switch_directory_view
    // when the block is left.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.switch_directory_view;
      SwitchDirectoryView2 switchDirectoryView = ViewBindings.findChildViewById(rootView, id);
      if (switchDirectoryView == null) {
        break missingId;
      }

      return new FrgHandoutBinding((LinearLayout) rootView, rv, rvProject, switchDirectoryView);
    }
    // getResourceName maps the failing numeric id back to its readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
