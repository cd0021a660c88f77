/*
 * Sets the invite-detail row holder's three TextView fields from the item view by id, each
 * required to exist and be a TextView. unbind nulls them and the stored holder once; calling it
 * again throws IllegalStateException.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qishangzcgl.qishangdai.R;

public class InviteDetailAdapter$ViewHolder_ViewBinding<T extends InviteDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InviteDetailAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rewardAmount = finder.findRequiredViewAsType(source, R.id.reward_amount, "field 'rewardAmount'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.investmentAmount = finder.findRequiredViewAsType(source, R.id.investment_amount, "field 'investmentAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rewardAmount = null;
    target.time = null;
    target.investmentAmount = null;

    this.target = null;
  }
}
