/*
 * Lists the investment records of one product in a ListView with pull-down refresh. The product id
 * is read from ProductDetailActivity's static product_id when the view is created, and requestList
 * posts it. Each successful response replaces the whole list, and each failure empties it and
 * shows the empty-data image. No footer is set on the SpringView and onLoadmore is empty, so there
 * is no paging: a refresh repeats the same request. After each successful load, a footer view is
 * appended below the list.
 */
package com.belvifen.kqjr.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.android.baselibrary.commonadapter.abslistview.CommonAdapter;
import com.android.baselibrary.commonadapter.abslistview.ViewHolder;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RecordListHttpInterface;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InvestmentRecordFragment extends AbsFragment {
    @BindView(R.id.SpringView)
    SpringView mSpringView;
    @BindView(R.id.mylistview1)
    ListView mylistview;
    private CommonAdapter<InvestmentInfoVO.InvestmentPageVOBean.ContentBean> mAdapter;
    List<InvestmentInfoVO.InvestmentPageVOBean.ContentBean> mDataList = new ArrayList<>();
    private String product_id;
    // Reused so that the footer added on a previous response can be removed again
    private View footerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investmentrecord_fragment, container, false);
        ButterKnife.bind(this, view);
        // Read when the view is created, so it takes whatever product id ProductDetailActivity
        // holds at that moment. Later changes are not seen until the view is rebuilt.
        product_id = ProductDetailActivity.product_id;
        // The adapter wraps mDataList itself, so the callbacks only change that list and then call
        // notifyDataSetChanged.
        initAdapter();
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestList();
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestList();
        ininListener();
    }

    private void ininListener() {


    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<InvestmentInfoVO.InvestmentPageVOBean.ContentBean>(getActivity(), R.layout.item_mylistview_investmentrecord, mDataList) {
            @Override
            protected void convert(ViewHolder holder, InvestmentInfoVO.InvestmentPageVOBean.ContentBean item, int position) {
                TextView person = holder.getView(R.id.person);
                TextView jine = holder.getView(R.id.jine);
                TextView investdate = holder.getView(R.id.investdate);

                person.setText(item.getBlurPhone());
                // The amount is divided by 100 before it is shown, so the stored value is a
                // hundred times the displayed figure.
                jine.setText(item.getOrderAmount() / 100 + "");
                investdate.setText(item.getPaymentTime());
            }
        };
        mylistview.setAdapter(mAdapter);
    }

    public void requestList() {
        RecordListHttpInterface recordInterface = new RecordListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A footer left over from an earlier success is removed, so the error state shows
                // only the empty-data image.
                if (footerView != null) {
                    mylistview.removeFooterView(footerView);
                }
                mylistview.setBackgroundResource(R.mipmap.zanwushuju);
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, InvestmentInfoVO result, int id) {
                // The footer is inflated once and reused on later responses.
                if (footerView == null) {
                    footerView = View.inflate(getActivity(), R.layout.foot_view_layout, null);
                }
                // Removing the footer before adding it keeps a single copy across repeated
                // refreshes. On the first load removeFooterView finds no footer attached and
                // changes nothing.
                mylistview.removeFooterView(footerView);
                mylistview.addFooterView(footerView);
                // A totalPages of 0 means the product has no records, so the empty-data image is
                // shown instead of the grey background.
                if (result.getInvestmentPageVO().getTotalPages() == 0) {
                    mylistview.setBackgroundResource(R.mipmap.zanwushuju);
                } else {
                    mylistview.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
                try {
                    // Clearing and then calling addAll replaces the list in place, so the adapter
                    // keeps the same list object. If addAll throws, for example on a null content
                    // list, the exception is printed and the list stays empty.
                    mDataList.clear();
                    mDataList.addAll(result.getInvestmentPageVO().getContent());
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("productId", product_id);

        HttpUtil.post(getActivity(), params, recordInterface);
    }

}
