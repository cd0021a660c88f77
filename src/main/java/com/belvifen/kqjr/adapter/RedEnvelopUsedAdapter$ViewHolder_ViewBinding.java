/*
 * Binds six TextView fields of a RedEnvelopUsedAdapter view holder to their views, and releases
 * them again. Each lookup in the constructor requires the id to be present and of TextView type.
 * unbind sets all six fields and the target to null, so it can succeed only once per binding.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qishangzcgl.qishangdai.R;

public class RedEnvelopUsedAdapter$ViewHolder_ViewBinding<T extends RedEnvelopUsedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RedEnvelopUsedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewNumber = finder.findRequiredViewAsType(source, R.id.textView_number, "field 'textViewNumber'", TextView.class);
    target.textViewTicketTime = finder.findRequiredViewAsType(source, R.id.textView_ticket_time, "field 'textViewTicketTime'", TextView.class);
    target.textViewUsedDetails = finder.findRequiredViewAsType(source, R.id.textView_used_details, "field 'textViewUsedDetails'", TextView.class);
    target.textViewUsedTimes = finder.findRequiredViewAsType(source, R.id.textView_used_times, "field 'textViewUsedTimes'", TextView.class);
    target.textViewTitleRookieTicketName = finder.findRequiredViewAsType(source, R.id.textView_title_rookie_ticket_name, "field 'textViewTitleRookieTicketName'", TextView.class);
    // The field textViewtitleSee is bound to the textView_title_see id.
    target.textViewtitleSee = finder.findRequiredViewAsType(source, R.id.textView_title_see, "field 'textViewtitleSee'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Thrown when unbind runs after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewNumber = null;
    target.textViewTicketTime = null;
    target.textViewUsedDetails = null;
    target.textViewUsedTimes = null;
    target.textViewTitleRookieTicketName = null;
    target.textViewtitleSee = null;

    this.target = null;
  }
}
