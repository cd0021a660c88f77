/*
 * Shows the logged-in user's finished investment orders in a paged RecyclerView with
 * pull-to-refresh, and opens a service-agreement web page for an order the user taps.
 * onViewCreated sets up the header and footer, builds the adapter, fetches page 1 and then wires
 * the refresh listener. Every fetch goes through requestProductList, whose callback appends new
 * records to the shared content list and hands that list to the adapter. The page and totalPages
 * fields are shared by the listener and the callbacks, and they decide whether load-more asks for
 * another page. Tapping an item's service action calls requestService, which posts that order's
 * details and opens the returned URL in WebActivity.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.baselibrary.AbsFragment;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.adapter.InvestmentDoneFragmentAdapter;
import com.belvifen.kqjr.bean.ServiceBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OrderRecordListHttpInterface;
import com.belvifen.kqjr.http.httpinterface.OrderServiceHttpInterface;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.utils.OnLineStringUtil;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InvestmentDoneFragment extends AbsFragment implements MainActivity.FragmentSelectedListener {
    @BindView(R.id.SpringView)
    SpringView springView;
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    InvestmentDoneFragmentAdapter adapter;
    /**
     * Holds every record received across pages. requestService also indexes this list by adapter
     * position. The contains check in onResponse keeps duplicates out of it.
     */
    List<OrderRecord.OrderFormVOsBean.ContentBean> content;
    /**
     * The 1-based page number sent with the next list request. Load-more raises it, refresh and
     * fragmentSelected reset it to 1, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * The page count from the last successful response. It stays 0 until a response arrives, so a
     * load-more before then takes the all-loaded branch, because 1 < 0 is false.
     */
    private int totalPages = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investmentdone_fragment, container, false);
        ButterKnife.bind(this, view);
        // onCreateView runs again whenever the view is rebuilt, but the list is created only the
        // first time, so records gathered earlier are kept.
        if (content == null) {
            content = new ArrayList<>();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        // The adapter must exist before the first request, because the response and error
        // callbacks both use it.
        initAdapter();
        requestProductList();
        initListener();
    }

    private void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Only the adapter is emptied here and content keeps its old records. Page-1
                // records that come back again are therefore skipped by the contains check instead
                // of being duplicated.
                adapter.clear();
                page = 1;
                requestProductList();
                // The refresh animation ends right after the request is sent, not in the response
                // callback.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Example: with totalPages 3 and page 2, the next pull asks for page 3. One more
                // pull finds 3 < 3 false and takes the else branch, which gives the whole list to
                // the adapter again and shows a toast saying everything is loaded.
                if (page < totalPages) {
                    page = page + 1;
                    requestProductList();
                    springView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(content);
                    springView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new InvestmentDoneFragmentAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnServiceClickListener(new InvestmentDoneFragmentAdapter.OnServiceClickListener() {

            @Override
            public void onClick(int position) {
                requestService(position);
            }
        });
    }

    /**
     * Builds the agreement request from the record at this position in content, so the position
     * must be a valid index there or get throws. If onGetString gets a non-empty string, it opens
     * that string as a URL in WebActivity. If the string is null or empty, it shows a retry toast.
     * onResponse does nothing.
     */
    public void requestService(final int position) {
        OrderRecord.OrderFormVOsBean.ContentBean contentBean = content.get(position);
        final OrderRecord.OrderFormVOsBean.ContentBean.UserVOBean userVO = contentBean.getUserVO();
        OrderServiceHttpInterface orderServiceHttpInterface = new OrderServiceHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ServiceBean result, int id) {

            }

            @Override
            public void onGetString(String string, int id) {
                super.onGetString(string, id);
                if (!TextUtils.isEmpty(string)) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", string);
                    intent.putExtra("title", "服务协议");
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "请求失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("orderFormId", contentBean.getId() + "");//订单id
        params.put("userName", userVO.getRealname() + "");//实名制用户名

        params.put("borrowId", contentBean.getProductVO().getProductBorrowVO().getBorrowId() + "");//借款

        params.put("userPhone", userVO.getPhone());//实名制用户注册号码
        // The company name and address come from the JSON object stored under the companyMsg key,
        // not from the order record.
        JSONObject jsonObject = OnLineStringUtil.getJSONObject(getActivity(),"companyMsg");
        params.put("companyName", jsonObject.getString("companyFullName"));//公司名称
        params.put("companyAddress", jsonObject.getString("companyAddress"));//公司地址
        // The amount and the two rates pass through BigDecimalUtil. Most other values are joined
        // with an empty string, so a null field is sent as the text null.
        params.put("amount", BigDecimalUtil.CalculationMoney(contentBean.getOrderAmount()));//投资金额
        params.put("rate", BigDecimalUtil.CalculationRate(contentBean.getProductVO().getRate()) + "");//借款标利率
        params.put("platformAddRate", BigDecimalUtil.CalculationRate(contentBean.getProductVO().getPlatformAddRate()) + "");//平台利率
        params.put("deadline", contentBean.getProductVO().getDeadline() + "");//借款期限
        params.put("startDateStr", contentBean.getProductVO().getShelveDate() + "");//借款开始时间
        params.put("endDateStr", contentBean.getProductVO().getEndDate() + "");//借款结束时间
        params.put("signDateStr", contentBean.getCreateTime() + "");//签署时间
        params.put("platformName", "qishanglicai");//平台

        HttpUtil.post(getActivity(), params, orderServiceHttpInterface);
    }

    public void requestProductList() {
        OrderRecordListHttpInterface orderrecordInterface = new OrderRecordListHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more steps back to the page before it and keeps the list shown;
                // any other network error empties the list.
                if (page > 1) {
                    page--;
                } else {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderRecord result, int id) {
                try {
                    // A totalPages of 0 means the server has no records, so the empty-data image
                    // replaces the grey background.
                    if (result.getOrderFormVOs().getTotalPages() == 0) {
                        spRecycler1.setBackgroundResource(R.mipmap.zanwushuju);
                    } else {
                        spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    }
                    // totalPages is updated before the records are merged, so load-more uses the
                    // newest count.
                    totalPages = result.getOrderFormVOs().getTotalPages();
                    // New records are appended in the server's order, and any record already in
                    // content is skipped, so a repeated page or a refresh adds no copies.
                    for (int i = 0; i < result.getOrderFormVOs().getContent().size(); i++) {
                        if (!content.contains(result.getOrderFormVOs().getContent().get(i))) {
                            content.add(result.getOrderFormVOs().getContent().get(i));
                        }
                    }
                    adapter.setList_items(content);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        // Asks for the logged-in user's orders in the status set 7,8,9 at the current page.
        // Callers set page before they call.
        params.put("status", "7,8,9");

        params.put("page", page + "");
        HttpUtil.post(getActivity(), params, orderrecordInterface);
    }


    /**
     * Reloads from page 1 when MainActivity reports this fragment as selected. adapter and content
     * must already exist, so this depends on the view having been created. content is emptied
     * after requestProductList is called, not before.
     */
    @Override
    public void fragmentSelected() {
        adapter.clear();
        page = 1;
        requestProductList();
        content.clear();
    }
}
