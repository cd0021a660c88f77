/*
 * Binds and clears the two view fields of a MyBankCardActivity. The constructor looks up the title
 * bar and the recycler by id and fails if either is missing or of another type. unbind() nulls
 * both fields and then the target, and throws if called a second time.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class MyBankCardActivity_ViewBinding<T extends MyBankCardActivity> implements Unbinder {
  protected T target;

  public MyBankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.spRecycler = finder.findRequiredViewAsType(source, R.id.sp_recycler, "field 'spRecycler'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.spRecycler = null;

    this.target = null;
  }
}
