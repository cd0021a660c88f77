/*
 * Shows a list backed by SelectBankCardAdapter, with an add-card footer and a back button.
 * onCreate sets the layout, binds the annotated views, wires the title bar, then builds the
 * adapter and the footer. That order matters because initView and initAdapter read fields that
 * stay null until ButterKnife.bind runs. Pull-to-refresh only hides the spinner, and tapping the
 * footer's add area opens BindCardActivity.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.SelectBankCardAdapter;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * 描述: 我的银行卡页面
 */

public class MyBankCardActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;
    /**
     * Created in initAdapter; footerView must exist before initFooterView looks up its child.
     */
    SelectBankCardAdapter adapter;
    View footerView;
    View layoutAddBankCard;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bankcard);
        ButterKnife.bind(this);
        initView();
        initAdapter();
    }


    private void initAdapter() {
        adapter = new SelectBankCardAdapter(this);
        spRecycler.setLayoutManager(new LinearLayoutManager(this));
        spRecycler.setAdapter(adapter);
        spRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh at once; nothing is reloaded here, so the list keeps what the
                // adapter already holds.
                spRecycler.setRefreshing(false);
            }
        });
        // Inflated with no parent and handed to the adapter as a footer.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_mybankcard_footer, null);
        adapter.addFooterView(footerView);
        // Must follow the inflate above, since it searches footerView for the add-card area.
        initFooterView();

    }

    private void initFooterView() {

        // The footer layout must contain this id; otherwise the setOnClickListener call below
        // fails with a NullPointerException.
        layoutAddBankCard = footerView.findViewById(R.id.layout_add_bankcard);

        layoutAddBankCard.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                startActivity(new Intent(MyBankCardActivity.this, BindCardActivity.class));
            }
        });

    }


    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen and returns to whatever started it.
                finish();
            }
        });
    }
}
