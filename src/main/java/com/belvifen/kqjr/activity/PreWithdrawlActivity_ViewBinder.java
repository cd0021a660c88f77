// Generated code in the form of ButterKnife 8.2.1: ButterKnife.bind finds this binder by name.
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreWithdrawlActivity_ViewBinder implements ViewBinder<PreWithdrawlActivity> {
  @Override
  public Unbinder bind(Finder finder, PreWithdrawlActivity target, Object source) {
    return new PreWithdrawlActivity_ViewBinding<>(target, finder, source);
  }
}
