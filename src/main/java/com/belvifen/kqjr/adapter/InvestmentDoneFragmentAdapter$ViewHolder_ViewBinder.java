// Generated code in the form of ButterKnife 8.2.1: ButterKnife.bind finds this binder by name.
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestmentDoneFragmentAdapter$ViewHolder_ViewBinder implements ViewBinder<InvestmentDoneFragmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvestmentDoneFragmentAdapter.ViewHolder target, Object source) {
    return new InvestmentDoneFragmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
