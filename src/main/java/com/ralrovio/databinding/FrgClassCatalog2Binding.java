/*
 * Binds frg_class_catalog2: a LinearLayout root with two required RecyclerViews, rv_mu_lu and
 * rv_project. The inflate overloads create the tree and defer to bind. bind resolves both ids in
 * that order and throws, naming the first id it could not find, rather than return a binding with
 * a null field.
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

public final class FrgClassCatalog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids rv_mu_lu and rv_project also appear in frg_catalog2. The lookup searches only under
   * this binding's root, so the shared ids resolve to this layout's views.
   */
  @NonNull
  public final RecyclerView rvMuLu;

  @NonNull
  public final RecyclerView rvProject;

  private FrgClassCatalog2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMuLu,
      @NonNull RecyclerView rvProject) {
    this.rootView = rootView;
    this.rvMuLu = rvMuLu;
    this.rvProject = rvProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgClassCatalog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgClassCatalog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.frg_class_catalog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgClassCatalog2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // If rv_mu_lu is found and rv_project is not, id is R.id.rv_project at the break.
    missingId: {
      id = R.id.rv_mu_lu;
      RecyclerView rvMuLu = ViewBindings.findChildViewById(rootView, id);
      if (rvMuLu == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      return new FrgClassCatalog2Binding((LinearLayout) rootView, rvMuLu, rvProject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
