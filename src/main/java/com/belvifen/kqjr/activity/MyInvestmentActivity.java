/*
 * Shows a total-amount figure above a tabbed pager. onCreate binds the views and attaches
 * ViewPagerMyInvestmentAdapter to the ViewPager, then links the TabLayout to it and sets the back
 * button. Last, it posts a request whose callback writes the returned total into totalmoney.
 * Binding has to come first because every later step uses the bound fields.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.ViewPagerMyInvestmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OrderRecordListHttpInterface;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

/**
 * 描述: 我的投资页面
 */
public class MyInvestmentActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.totalmoney)
    TextView totalmoney;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    ViewPagerMyInvestmentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinvestment);
        ButterKnife.bind(this);
        initTablayout();
        initListener();

        // Runs after binding, so totalmoney is already set when the response arrives.
        requestTotalmoney();
    }

    private void requestTotalmoney() {
        OrderRecordListHttpInterface orderrecordInterface = new OrderRecordListHttpInterface() {


            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request only a short network-error toast is shown; totalmoney keeps
                // its layout text.
                Toast.makeText(MyInvestmentActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderRecord result, int id) {

                // The raw total is passed to BigDecimalUtil.CalculationMoney and the text it
                // returns is shown as is.
                totalmoney.setText(BigDecimalUtil.CalculationMoney(result.getTotalAmount()));
            }
        };
        HttpParam params = new HttpParam();
        // The request is keyed by the logged-in user's id.
        params.put("userId", UserUtil.getLoginedUserId());
        // Several status values are sent as one comma-separated string under a single key.
        params.put("status", "4,6,7");
        HttpUtil.post(this, params, orderrecordInterface);
    }

    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTablayout() {
        adapter = new ViewPagerMyInvestmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // on the pager first.
        tabLayout.setupWithViewPager(viewPager);
    }
}
