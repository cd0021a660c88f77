/*
 * Shows the logged-in user's invite records as a paged list under a summary line. Each load, at
 * start, on refresh and on load more, first posts an account request for the phone number. Its
 * reply then posts the invite record request for the current page. The record reply sets totalPage
 * and writes today's date, the invited friend count and the total reward into the summary. It then
 * appends the page's items to mBeans or shows the empty image. Both requests share the page
 * counter, and a failure of either one steps it back on pages above 1.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.InviteRecordAdapter;
import com.belvifen.kqjr.bean.InviteBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.InviteRecordHttpInterface;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class InviteRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sp_recycler)
    RecyclerView spRecycler;
    @BindView(R.id.conentprompt)
    TextView conentprompt;

    /**
     * Built up across pages. Refresh clears it, and each reply appends its items without checking
     * for duplicates.
     */
    ArrayList<InviteBean.BeInvitedUserPageBean.ContentBean> mBeans;

    InviteRecordAdapter adapter;
    @BindView(R.id.SpringView)
    SpringView mSpringView;

    private String phone;

    /**
     * 1-based page number sent with the record request.
     */
    private int page = 1;
    /**
     * Page limit from the last record reply; it is set to 0 when the reply has no page object.
     */
    private int totalPage = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inviterecord_activity01);

        ButterKnife.bind(this);
        // Must run before any request, since it creates mBeans, which the record reply appends to.
        initListener();
        initAdapter();
        // Starts the chain of account reply, then phone, then record request for page 1.
        requestPhone();
    }

    private void initAdapter() {
        adapter = new InviteRecordAdapter(this);
        spRecycler.setAdapter(adapter);
        spRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    private void requestPhone() {
        HttpParam map = new HttpParam();
        // Without a logged-in user the account request goes out without userId and access_token.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more steps back to the page before it, so the next one asks again.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(InviteRecordActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if (result != null) {

                    // The phone is fetched again before every page, and the record request sends
                    // it as mobile.
                    phone = result.getUserVO().getPhone();
                    requestInviteRecord();


                }
            }
        };


        HttpUtil.post(this, map, accountinfo);
    }

    private void requestInviteRecord() {
        InviteRecordHttpInterface inviteRecordInterface = new InviteRecordHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more steps back to the page before it and keeps the list shown.
                if (page > 1) {
                    page--;
                } else {
                    // On page 1 a failure leaves nothing to show, so the list is cleared and the
                    // empty image is set.
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    spRecycler.setBackground(getResources().getDrawable(R.mipmap.zanwushuju));
                }
                Toast.makeText(InviteRecordActivity.this, "无数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, InviteBean result, int id) {


                // Any exception in this block is printed and handled as an error reply.
                try {
                    // A reply with no page object counts as 0 pages, so the next load more only
                    // shows the all-loaded toast.
                    totalPage = result.getBeInvitedUserPage() == null ? 0 : result.getBeInvitedUserPage().getTotalPages();

                    // Formats today's date in Chinese year, month and day form, e.g. 2 March of a
                    // year as yyyy年03月02日.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                    Date curDate = new Date(System.currentTimeMillis());

                    // The friend count is the page object's total across all pages, not this
                    // page's size; it is 0 when the page object is missing.
                    conentprompt.setText("\t\t截止" + formatter.format(curDate) + "您共邀请" + (result.getBeInvitedUserPage() == null ? 0 : result.getBeInvitedUserPage().getTotal()) + "位好友，累计邀请收益" + BigDecimalUtil.CalculationMoney(result.getTotalRewardAmount()) + "元");

                    if (result.getBeInvitedUserPage() != null) {
                        if (result.getBeInvitedUserPage().getContent().size() != 0) {

                            List<InviteBean.BeInvitedUserPageBean.ContentBean> content = result.getBeInvitedUserPage().getContent();

                            for (int i = 0; i < content.size(); i++) {
                                // Appends this page's items after those already held, so page 2
                                // adds to the end of page 1.
                                mBeans.add(content.get(i));

                            }
                            adapter.setList_items(mBeans);
                            adapter.notifyDataSetChanged();

                        } else {
                            spRecycler.setBackground(getResources().getDrawable(R.mipmap.zanwushuju));

                        }
                    } else {
                        spRecycler.setBackground(getResources().getDrawable(R.mipmap.zanwushuju));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Passes a null Call, which this onError does not read, so an exception gets
                    // the same page step back and toast as a failed request.
                    onError(null, e, id);
                }
            }

        };


        HttpParam params = new HttpParam();
        params.put("mobile", phone);
        // Only mobile and page are sent; the page size is left to the server.
        params.put("page", page + "");
        HttpUtil.post(this, params, inviteRecordInterface);


    }

    private void initListener() {
        // On a new instance mBeans is null, so this creates the list.
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        } else {
            mBeans.clear();
        }
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mBeans.clear();
                //执行网络请求
                page = 1;
                requestPhone();
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // E.g. with totalPage 2, the first pull moves to page 2; the next one only shows
                // the all-loaded toast.
                if (page < totalPage) {
                    page++;
                    requestPhone();
                    // Called right after the account request is posted, so the spinner stops
                    // before either reply arrives.
                    mSpringView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(mBeans);
                    mSpringView.onFinishFreshAndLoad();
                    Toast.makeText(InviteRecordActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //SpringView
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setHeader(new DefaultHeader(this));
        // Sets the same header, footer and listener again; its refresh and load-more steps match
        // the block above.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mBeans.clear();
                //执行网络请求
                page = 1;
                requestPhone();
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                //执行网络请求
                if (page < totalPage) {
                    page++;
                    requestPhone();
                    mSpringView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(mBeans);
                    mSpringView.onFinishFreshAndLoad();
                    Toast.makeText(InviteRecordActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only closes this screen.
                finish();
            }
        });
    }
}
