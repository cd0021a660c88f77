/*
 * Copies each view found in the inflated home layout into its matching HomeFragment field, and
 * clears those fields again on unbind. The constructor resolves all 18 ids through the Finder,
 * each one as a required view of the stated type. unbind nulls the same 18 fields and then drops
 * the target.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cry.loopviews.LoopViewPager;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.widget.LinePointView;
import com.belvifen.kqjr.widget.UPMarqueeView;
import com.zhy.autolayout.AutoLinearLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.homeBt = finder.findRequiredViewAsType(source, R.id.home_bt, "field 'homeBt'", TextView.class);
    target.homeBt2 = finder.findRequiredViewAsType(source, R.id.home_bt2, "field 'homeBt2'", TextView.class);
    target.qiandao = finder.findRequiredViewAsType(source, R.id.qiandao, "field 'qiandao'", TextView.class);
    target.viewPagerBanner = finder.findRequiredViewAsType(source, R.id.viewPager_banner, "field 'viewPagerBanner'", LoopViewPager.class);
    target.linePointView = finder.findRequiredViewAsType(source, R.id.linePointView, "field 'linePointView'", LinePointView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xinshou = finder.findRequiredViewAsType(source, R.id.xinshou, "field 'xinshou'", TextView.class);
    target.mUPMarqueeView = finder.findRequiredViewAsType(source, R.id.up_view, "field 'mUPMarqueeView'", UPMarqueeView.class);
    target.yaoqing = finder.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqing'", TextView.class);
    target.rlBusinessData = finder.findRequiredViewAsType(source, R.id.rl_business_data, "field 'rlBusinessData'", TextView.class);
    target.newDay = finder.findRequiredViewAsType(source, R.id.new_day, "field 'newDay'", TextView.class);
    // The new_money view is stored in the newQuota field.
    target.newQuota = finder.findRequiredViewAsType(source, R.id.new_money, "field 'newQuota'", TextView.class);
    target.newRemind = finder.findRequiredViewAsType(source, R.id.new_remind, "field 'newRemind'", TextView.class);
    target.newName = finder.findRequiredViewAsType(source, R.id.new_name, "field 'newName'", TextView.class);
    target.newRate = finder.findRequiredViewAsType(source, R.id.new_rate, "field 'newRate'", TextView.class);
    target.newBg = finder.findRequiredViewAsType(source, R.id.new_bg, "field 'newBg'", AutoLinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind hits this check, because the end of the method clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, HomeFragment code that runs later sees null fields, which the null
    // check in the banner listener allows for.
    target.homeBt = null;
    target.homeBt2 = null;
    target.qiandao = null;
    target.viewPagerBanner = null;
    target.linePointView = null;
    target.swipeRefreshLayout = null;
    target.xinshou = null;
    target.mUPMarqueeView = null;
    target.yaoqing = null;
    target.rlBusinessData = null;
    target.newDay = null;
    target.newQuota = null;
    target.newRemind = null;
    target.newName = null;
    target.newRate = null;
    target.newBg = null;
    target.mRecyclerView = null;
    target.more = null;

    this.target = null;
  }
}
