/*
 * Finds the two RecyclerViews of FrgClassCatalog2 inside the given source view and stores them on
 * the fragment; unbind clears both fields and may run only once.
 */
package com.ralrovio.business.course.clazz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class FrgClassCatalog2_ViewBinding implements Unbinder {
  private FrgClassCatalog2 target;

  /**
   * Only a (target, source) constructor exists, so the caller supplies the fragment's inflated
   * root view as the search root.
   */
  public FrgClassCatalog2_ViewBinding(FrgClassCatalog2 target, View source) {
    this.target = target;

    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.rvMuLu = Utils.findRequiredViewAsType(source, R.id.rv_mu_lu, "field 'rvMuLu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FrgClassCatalog2 target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProject = null;
    target.rvMuLu = null;
  }
}
