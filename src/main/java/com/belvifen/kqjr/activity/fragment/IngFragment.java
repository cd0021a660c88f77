/*
 * Shows a pull-to-refresh list of products loaded by an HTTP post. onViewCreated wires the refresh
 * listener, attaches a ProductListAdapter with a vertical layout, then sends the first request. A
 * successful reply replaces the adapter's items and a network error empties them. The adapter is a
 * field shared by the refresh listener and both reply callbacks.
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.adapter.ProductListAdapter;
import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductIngListHttpInterface;

import okhttp3.Call;

public class IngFragment extends AbsFragment {
    @BindView(R.id.sp_recycler2)
    SuperRecyclerView spRecycler2;
    ProductListAdapter productAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ing_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAdapter must run before requestProductList, since both reply callbacks use
        // productAdapter; the refresh listener reads it only when a refresh happens.
        initView(view);
        initAdapter();
        requestProductList();
    }

    private void initAdapter() {
        productAdapter = new ProductListAdapter(getContext());
        spRecycler2.setAdapter(productAdapter);
        spRecycler2.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initView(View view) {
        spRecycler2.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestProductList();
                // Stops the spinner at once and redraws the current items; the new items appear
                // only when the reply calls notifyDataSetChanged again.
                spRecycler2.setRefreshing(false);
                productAdapter.notifyDataSetChanged();
            }
        });
    }

    public void requestProductList() {
        ProductIngListHttpInterface productInterface = new ProductIngListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the list is emptied rather than left showing old items.
                productAdapter.clear();
                productAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductListBean result, int id) {
                try {
                    // A null result throws inside the try and is only printed, so the previous
                    // items stay shown.
                    productAdapter.setList_items(result.getProductVOs());
                    productAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        // No parameters are sent.
        HttpUtil.post(getActivity(), params, productInterface);
    }
}
