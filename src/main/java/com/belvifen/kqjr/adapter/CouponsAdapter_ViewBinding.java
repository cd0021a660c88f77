/*
 * Looks up five TextViews by resource id in source and stores them in the matching fields of a
 * CouponsAdapter. Each lookup fails if the view is absent or of the wrong type. unbind nulls those
 * fields and drops the target reference. Because the target is then null, a second call to unbind
 * throws IllegalStateException.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qishangzcgl.qishangdai.R;

public class CouponsAdapter_ViewBinding<T extends CouponsAdapter> implements Unbinder {
  protected T target;

  public CouponsAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.touzijine = finder.findRequiredViewAsType(source, R.id.touzijine, "field 'touzijine'", TextView.class);
    target.qixian = finder.findRequiredViewAsType(source, R.id.qixian, "field 'qixian'", TextView.class);
    target.youxianqi = finder.findRequiredViewAsType(source, R.id.youxianqi, "field 'youxianqi'", TextView.class);
    target.guoqidate = finder.findRequiredViewAsType(source, R.id.guoqidate, "field 'guoqidate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.touzijine = null;
    target.qixian = null;
    target.youxianqi = null;
    target.guoqidate = null;

    this.target = null;
  }
}
