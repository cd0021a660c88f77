/*
 * Binds the three TextView fields of a ProductInvestmentDetailsAdapter view holder to views found
 * by id, and releases them again. The constructor looks up each view through the Finder, which
 * requires the view to exist and to be a TextView. unbind then nulls those fields and the stored
 * target.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qishangzcgl.qishangdai.R;

public class ProductInvestmentDetailsAdapter$ViewHolder_ViewBinding<T extends ProductInvestmentDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductInvestmentDetailsAdapter$ViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.textViewPhone = finder.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewTime = finder.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewAmount = finder.findRequiredViewAsType(source, R.id.textView_amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding object can release
    // its views only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewPhone = null;
    target.textViewTime = null;
    target.textViewAmount = null;

    this.target = null;
  }
}
