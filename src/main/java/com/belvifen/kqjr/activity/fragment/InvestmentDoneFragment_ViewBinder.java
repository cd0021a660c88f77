// Generated code in the form of ButterKnife 8.2.1: ButterKnife.bind finds this binder by name.
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestmentDoneFragment_ViewBinder implements ViewBinder<InvestmentDoneFragment> {
  @Override
  public Unbinder bind(Finder finder, InvestmentDoneFragment target, Object source) {
    return new InvestmentDoneFragment_ViewBinding<>(target, finder, source);
  }
}
