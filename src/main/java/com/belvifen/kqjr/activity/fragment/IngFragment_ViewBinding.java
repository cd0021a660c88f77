/*
 * Binds IngFragment's single SuperRecyclerView field from the layout by id and clears it on
 * unbind; a second unbind throws because target is dropped after the first.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.qishangzcgl.qishangdai.R;

public class IngFragment_ViewBinding<T extends IngFragment> implements Unbinder {
  protected T target;

  public IngFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails when sp_recycler2 is missing or is not a SuperRecyclerView.
    target.spRecycler2 = finder.findRequiredViewAsType(source, R.id.sp_recycler2, "field 'spRecycler2'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler2 = null;

    this.target = null;
  }
}
