/*
 * Wires the completed-investment row holder's fields to their views and releases them again. The
 * constructor looks up each view by id through the Finder, checks that it exists and has the
 * declared type, and stores it on the holder. unbind sets every field and the stored holder back
 * to null.
 */
package com.belvifen.kqjr.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qishangzcgl.qishangdai.R;

public class InvestmentDoneFragmentAdapter$ViewHolder_ViewBinding<T extends InvestmentDoneFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InvestmentDoneFragmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is missing or of another
    // type.
    target.lly_item = finder.findRequiredViewAsType(source, R.id.lly_item, "field 'lly_item'", LinearLayout.class);
    target.productname = finder.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.nianhuashouyi = finder.findRequiredViewAsType(source, R.id.nianhuashouyi, "field 'nianhuashouyi'", TextView.class);
    target.touzijine = finder.findRequiredViewAsType(source, R.id.touzijine, "field 'touzijine'", TextView.class);
    target.touziqixian = finder.findRequiredViewAsType(source, R.id.touziqixian, "field 'touziqixian'", TextView.class);
    target.tv_yuqi = finder.findRequiredViewAsType(source, R.id.tv_yuqi, "field 'tv_yuqi'", TextView.class);
    target.huikuanshijian = finder.findRequiredViewAsType(source, R.id.huikuanshijian, "field 'huikuanshijian'", TextView.class);
    target.tvService = finder.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lly_item = null;
    target.productname = null;
    target.nianhuashouyi = null;
    target.touzijine = null;
    target.touziqixian = null;
    target.tv_yuqi = null;
    target.huikuanshijian = null;
    target.tvService = null;

    this.target = null;
  }
}
