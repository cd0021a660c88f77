/*
 * Looks up four views by id in source and stores them in the activity's fields: back icon,
 * recycler, prompt text and SpringView. unbind clears them.
 */
package com.belvifen.kqjr.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.qishangzcgl.qishangdai.R;

public class InviteRecordActivity_ViewBinding<T extends InviteRecordActivity> implements Unbinder {
  protected T target;

  public InviteRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.spRecycler = finder.findRequiredViewAsType(source, R.id.sp_recycler, "field 'spRecycler'", RecyclerView.class);
    target.conentprompt = finder.findRequiredViewAsType(source, R.id.conentprompt, "field 'conentprompt'", TextView.class);
    target.mSpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.spRecycler = null;
    target.conentprompt = null;
    target.mSpringView = null;

    // Dropping the target makes this binder refuse further unbind calls.
    this.target = null;
  }
}
