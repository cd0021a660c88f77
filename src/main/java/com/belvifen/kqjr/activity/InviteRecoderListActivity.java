/*
 * Shows a paged list of invite details for one invited user, with pull to refresh and load more.
 * onCreate runs in a fixed order: it finds the views, reads the user id and phone from the Intent,
 * sets up the adapter and posts the request for page 1. Refresh and load more change page and post
 * the same request again. Each reply sets totalPage and appends only the items mBeans does not
 * already hold. Errors step page back or show the empty image.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.InviteDetailAdapter;
import com.belvifen.kqjr.bean.InviteDetailListBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.InviteDetailListHttpInterface;
import com.belvifen.kqjr.view.SimpleDividerDecoration;

import java.util.ArrayList;

import okhttp3.Call;

public class InviteRecoderListActivity extends BaseActivity {
    ImageView ivBack;
    protected RecyclerView mRecyclerView;
    protected SpringView mSpringView;
    private InviteDetailAdapter mAdapter;
    ArrayList<InviteDetailListBean.InvestListBean.ContentBean> mBeans;

    /**
     * 1-based page sent with each request; refresh resets it and load more raises it.
     */
    private int page = 1;
    /**
     * Total page count from the last reply; 0 until one arrives, so load more before that only
     * shows the all-loaded toast.
     */
    private int totalPage = 0;
    private int mBeInvitedUserId;
    private String mPhone;
    private static final String TAG = "InviteRecoderList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_invite_recoder_list);

        // Must come first: initAdapter uses mSpringView and mRecyclerView, and the reply handler
        // uses mBeans.
        initView();
        // Has to run before initInterNetData, because the request reads mPhone and
        // mBeInvitedUserId.
        initIntentData();
        initAdapter();
        initInterNetData();
        initListenter();


    }


    private void initListenter() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list before page 1 is fetched again, so the reply rebuilds it from
                // the start.
                mBeans.clear();
                //执行网络请求
                page = 1;
                initInterNetData();
                // Called right after the request is posted, so the spinner stops before the reply
                // comes back.
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {

                // E.g. with totalPage 3, pulls from page 1 fetch pages 2 and then 3; at page 3 the
                // else branch only shows the all-loaded toast.
                if (page < totalPage) {
                    page++;
                    initInterNetData();
                    mSpringView.onFinishFreshAndLoad();
                } else {
                    mAdapter.setContentBeans(mBeans);
                    mSpringView.onFinishFreshAndLoad();
                    Toast.makeText(InviteRecoderListActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initAdapter() {
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        mAdapter = new InviteDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initInterNetData() {
        InviteDetailListHttpInterface inviteDetailListHttpInterface = new InviteDetailListHttpInterface() {


            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more steps back to the page before it and keeps the list shown.
                if (page > 1) {
                    page--;
                } else {
                    // On the first page there is nothing to keep, so the list is emptied and the
                    // empty image is shown.
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.setBackgroundResource(R.mipmap.zanwushuju);
                }
                Toast.makeText(InviteRecoderListActivity.this, "无数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, InviteDetailListBean result, int id) {
                Log.e(TAG, "onResponse: "+result );

                // Read before the count check, so an empty reply still updates the page limit.
                totalPage = result.getInvestList().getTotalPages();
               if(result.getTotalNum()>0){
                   for (int i = 0; i < result.getInvestList().getContent().size(); i++) {
                       // contains compares with equals, so an item that is already listed is
                       // skipped and not shown twice.
                       if(mBeans.contains(result.getInvestList().getContent().get(i))){
                       }else {
                           mBeans.add(result.getInvestList().getContent().get(i));
                       }
                   }
                   mAdapter.setContentBeans(mBeans);
                   mAdapter.notifyDataSetChanged();
               }else {
                   mRecyclerView.setBackgroundResource(R.mipmap.zanwushuju);
               }

            }
        };


        HttpParam params = new HttpParam();
        params.put("mobile", mPhone);
        // Asks for 20 items per page.
        params.put("size", "20");
        params.put("page", page + "");
        params.put("beInvitedUserId", mBeInvitedUserId + "");
        HttpUtil.post(this, params, inviteDetailListHttpInterface);

    }

    private void initIntentData() {
        // Falls back to 0 when the Intent has no beInvitedUserId extra.
        mBeInvitedUserId = getIntent().getIntExtra("beInvitedUserId", 0);
        mPhone = getIntent().getStringExtra("phone");

    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(this));
        mSpringView = findViewById(R.id.SpringView);
        // On a new instance mBeans is null, so this creates the list.
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        } else {
            mBeans.clear();
        }
    }
}
