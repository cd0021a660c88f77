/*
 * Binds the four TextView fields of a RedEnvelopNoUsedAdapter view holder to views found by id,
 * and releases them again. The constructor requires each id to resolve to a TextView in the
 * source. unbind nulls the four fields and the target, so the views can be released only once.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qishangzcgl.qishangdai.R;

public class RedEnvelopNoUsedAdapter$ViewHolder_ViewBinding<T extends RedEnvelopNoUsedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RedEnvelopNoUsedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewNumber = finder.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    target.textViewTitleSee = finder.findRequiredViewAsType(source, R.id.textView_title_see, "field 'textViewTitleSee'", TextView.class);
    target.textViewEffectiveDate = finder.findRequiredViewAsType(source, R.id.textView_effective_date, "field 'textViewEffectiveDate'", TextView.class);
    target.textViewType = finder.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewNumber = null;
    target.textViewTitleSee = null;
    target.textViewEffectiveDate = null;
    target.textViewType = null;

    this.target = null;
  }
}
