/*
 * Binds the eight views of an investment-holding row onto a HoldingFragmentAdapter.ViewHolder, and
 * later clears them. Each lookup uses the row's resource id and expected class, and throws when
 * the view is missing or mistyped. The layout must therefore contain all eight ids. unbind resets
 * every field and the target to null, so any later unbind throws.
 */
package com.belvifen.kqjr.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qishangzcgl.qishangdai.R;

public class HoldingFragmentAdapter$ViewHolder_ViewBinding<T extends HoldingFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HoldingFragmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lly_item = finder.findRequiredViewAsType(source, R.id.lly_item, "field 'lly_item'", LinearLayout.class);
    target.productname = finder.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.nianhuashouyi = finder.findRequiredViewAsType(source, R.id.nianhuashouyi, "field 'nianhuashouyi'", TextView.class);
    target.touzijine = finder.findRequiredViewAsType(source, R.id.touzijine, "field 'touzijine'", TextView.class);
    target.touziqixian = finder.findRequiredViewAsType(source, R.id.touziqixian, "field 'touziqixian'", TextView.class);
    target.tv_yuqi = finder.findRequiredViewAsType(source, R.id.tv_yuqi, "field 'tv_yuqi'", TextView.class);
    target.huikuanshijian = finder.findRequiredViewAsType(source, R.id.huikuanshijian, "field 'huikuanshijian'", TextView.class);
    // The field tvServce is read from id tv_service; the quoted text names the field in the error
    // raised when the lookup fails.
    target.tvServce = finder.findRequiredViewAsType(source, R.id.tv_service, "field 'tvServce'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lly_item = null;
    target.productname = null;
    target.nianhuashouyi = null;
    target.touzijine = null;
    target.touziqixian = null;
    target.tv_yuqi = null;
    target.huikuanshijian = null;
    target.tvServce = null;

    this.target = null;
  }
}
