/*
 * Copies each view of a ProductDetailActivity layout into the activity's bound fields and clears
 * them again. The constructor looks up each field's id in source through Finder and requires the
 * view to exist with the named type. unbind nulls the same fields and then drops target. The two
 * lists must cover the same fields, and unbind may run only once per instance.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity>
        implements Unbinder {

    /**
     * The activity whose fields are filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Fields are assigned directly, so they must stay non-private and this class must stay in the
     * activity's package. Each lookup passes a field description that ButterKnife puts in its
     * error when the view is absent or of another type.
     */
    public ProductDetailActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar,
                "field 'titleBar'", CommonTitleBar.class);
        target.textViewProductRate = finder.findRequiredViewAsType(source,
                R.id.textView_product_rate, "field 'textViewProductRate'", TextView.class);
        target.deadline = finder.findRequiredViewAsType(source, R.id.deadline, 
                "field 'deadline'", TextView.class);
        target.textView_product_act_rate = finder.findRequiredViewAsType(source,
                R.id.textView_product_act_rate, "field 'textView_product_act_rate'",
                TextView.class);
        target.yitou = finder.findRequiredViewAsType(source, R.id.yitou, "field 'yitou'",
                TextView.class);
        target.springProgressView = finder.findRequiredViewAsType(source,
                R.id.spring_progress_view, "field 'springProgressView'", 
                SpringProgressHomeView.class);
        target.starttime = finder.findRequiredViewAsType(source, R.id.starttime, 
                "field 'starttime'", TextView.class);
        target.payway = finder.findRequiredViewAsType(source, R.id.payway,
                "field 'payway'", TextView.class);
        target.tv_end_time = finder.findRequiredViewAsType(source, R.id.tv_end_time,
                "field 'tv_end_time'", TextView.class);
        target.swipeRefreshLayout = finder.findRequiredViewAsType(source,
                R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.buttonBuy = finder.findRequiredViewAsType(source, R.id.button_buy,
                "field 'buttonBuy'", Button.class);
        target.headerBottom = finder.findRequiredViewAsType(source, R.id.header_bottom,
                "field 'headerBottom'", AutoRelativeLayout.class);
        target.atleast = finder.findRequiredViewAsType(source, R.id.atleast, "field 'atleast'",
                TextView.class);
        target.intotal = finder.findRequiredViewAsType(source, R.id.intotal, "field 'intotal'",
                TextView.class);
        target.xiangmuxiangqing = finder.findRequiredViewAsType(source, R.id.xiangmuxiangqing, 
                "field 'xiangmuxiangqing'", AutoRelativeLayout.class);
        target.touzijilu = finder.findRequiredViewAsType(source, R.id.touzijilu, 
                "field 'touzijilu'", AutoRelativeLayout.class);
        target.zijinbaozhang = finder.findRequiredViewAsType(source,
                R.id.zijinbaozhang, "field 'zijinbaozhang'", AutoRelativeLayout.class);
        // rengoukaishi is bound to the tv_start_name id, not to an id matching its own name.
        target.rengoukaishi = finder.findRequiredViewAsType(source, R.id.tv_start_name,
                "field 'rengoukaishi'", TextView.class);
        target.tv_sheng_money = finder.findRequiredViewAsType(source, R.id.tv_sheng_money,
                "field 'tv_sheng_money'", TextView.class);
        target.tv_project_name = finder.findRequiredViewAsType(source, R.id.tv_project_name,
                "field 'tv_project_name'", TextView.class);
        target.tv_hui_time = finder.findRequiredViewAsType(source, R.id.tv_hui_time,
                "field 'tv_hui_time'", TextView.class);
        target.lly_body = finder.findRequiredViewAsType(source, R.id.lly_body,
                "field 'lly_body'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each reference releases the views even if the activity object outlives its
        // layout.
        target.titleBar = null;
        target.textViewProductRate = null;
        target.deadline = null;
        target.textView_product_act_rate = null;
        target.yitou = null;
        target.springProgressView = null;
        target.starttime = null;
        target.payway = null;
        target.tv_end_time = null;
        target.swipeRefreshLayout = null;
        target.buttonBuy = null;
        target.headerBottom = null;
        target.atleast = null;
        target.intotal = null;
        target.xiangmuxiangqing = null;
        target.touzijilu = null;
        target.zijinbaozhang = null;
        target.rengoukaishi = null;
        target.tv_sheng_money = null;
        target.tv_project_name = null;
        target.tv_hui_time = null;
        target.lly_body = null;

        // Clearing target marks this binding as used, so the check above fails on the next call.
        this.target = null;
    }
}
