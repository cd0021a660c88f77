/*
 * Supplies a one-page pager: getCount fixes the count at one, so position is only ever 0, and each
 * call to getItem builds a new InvestmentDoneFragment.
 */
package com.belvifen.kqjr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvifen.kqjr.activity.fragment.InvestmentDoneFragment;

/**
 * The pages of the my-investments screen: the finished orders.
 */
public class ViewPagerMyInvestmentAdapter extends FragmentPagerAdapter {

    public ViewPagerMyInvestmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new InvestmentDoneFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title ignores position, which only matters if getCount grows past one.
        return "已完成";
    }
}
