/*
 * Binds InvestmentRecordFragment's SpringView and ListView fields to the inflated layout by id,
 * through Finder's required lookup, which casts each view to its field type. unbind sets both
 * fields and the stored target to null. Calling unbind again after that throws
 * IllegalStateException.
 */
package com.belvifen.kqjr.activity.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.qishangzcgl.qishangdai.R;

public class InvestmentRecordFragment_ViewBinding<T extends InvestmentRecordFragment> implements Unbinder {
  protected T target;

  public InvestmentRecordFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'mSpringView'", SpringView.class);
    target.mylistview = finder.findRequiredViewAsType(source, R.id.mylistview1, "field 'mylistview'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpringView = null;
    target.mylistview = null;

    this.target = null;
  }
}
