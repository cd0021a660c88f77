// Generated code in the form of ButterKnife 8.2.1: ButterKnife.bind finds this binder by name.
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteRecordActivity_ViewBinder implements ViewBinder<InviteRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteRecordActivity target, Object source) {
    return new InviteRecordActivity_ViewBinding<>(target, finder, source);
  }
}
