/*
 * Binds the frg_chapter_list layout, a LinearLayout root holding a RecyclerView and a Material
 * TabLayout. bind looks up rv and then tabLayout, and builds the binding only when both exist;
 * otherwise it throws with the resource name of the first one missing.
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

import com.google.android.material.tabs.TabLayout;
import com.ralrovio.R;

public final class FrgChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabLayout;

  private FrgChapterListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true, it must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.frg_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgChapterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // If rv is missing, the tab layout is never looked up, and the message names rv alone.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new FrgChapterListBinding((LinearLayout) rootView, rv, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
