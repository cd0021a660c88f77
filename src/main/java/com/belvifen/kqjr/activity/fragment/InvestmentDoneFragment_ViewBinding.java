/*
 * Binds InvestmentDoneFragment's recycler and SpringView fields to the inflated layout and clears
 * them again. The constructor looks up each required view by id through Finder and casts it to the
 * field's type. unbind sets both fields and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.qishangzcgl.qishangdai.R;

public class InvestmentDoneFragment_ViewBinding<T extends InvestmentDoneFragment> implements Unbinder {
  protected T target;

  public InvestmentDoneFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.springView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'springView'", SpringView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler1 = null;
    target.springView = null;

    this.target = null;
  }
}
