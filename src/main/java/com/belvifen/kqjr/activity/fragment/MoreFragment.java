/*
 * Shows a paged list of image items, twenty per request, in a RecyclerView with pull-to-refresh
 * and load-more. onViewCreated sets the header and footer, the refresh listener and the adapter,
 * then fetches the first page through requestBanner. Refresh and load-more call the same method
 * with the shared page counter. Each successful response appends unseen items to list_items and
 * hands that list to the adapter. The totalPages value in the response limits how far load-more
 * goes.
 */
package com.belvifen.kqjr.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.adapter.MoreFragmentAdapter;
import com.belvifen.kqjr.bean.More;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Banner;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.BannerHttpInterface;
import com.belvifen.kqjr.http.httpinterface.MorePageHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MoreFragment extends AbsFragment implements MainActivity.FragmentSelectedListener {


    @BindView(R.id.SpringView)
    SpringView springView;
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    MoreFragmentAdapter adapter;
    /**
     * Holds items across pages and is the list handed to the adapter. Nothing in this class clears
     * it, so after a refresh the items already held are skipped by the contains check instead of
     * being added again.
     */
    List<Banner.BasicImageVOPageBean.ContentBean> list_items = new ArrayList<>();
    /**
     * The 1-based page sent as the index parameter. Load-more raises it, refresh resets it to 1
     * and a failed load-more lowers it.
     */
    private int page = 1;
    /**
     * Set from each response. It is 0 until the first response, so an early load-more only shows
     * the all-loaded toast.
     */
    private int totalPages = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root3_more, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        // The listener can be set before the adapter exists because it reads adapter only when a
        // refresh or load-more fires. initAdapter must still run before requestBanner, whose
        // callbacks use the adapter.
        initListener();
        initAdapter();
        requestBanner();
    }

    private void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Only the adapter is cleared, so list_items keeps its items and page-1 items
                // fetched again are filtered out by contains.
                adapter.clear();
                page = 1;
                requestBanner();
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Example: with totalPages 2 and page 1, one load-more fetches index 2. The next
                // finds 2 < 2 false and shows the toast instead of sending a request.
                if (page < totalPages) {
                    page = page + 1;
                    requestBanner();
                    springView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(list_items);
                    springView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new MoreFragmentAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void requestBanner() {
        HttpParam map = new HttpParam();
        BannerHttpInterface bannerInterface = new BannerHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more steps back to the page before it and keeps the list shown.
                if (MoreFragment.this.page > 1) {
                    MoreFragment.this.page = MoreFragment.this.page - 1;
                } else {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Banner result, int id) {

                // A null result shows the same connection-error toast and leaves the list as it
                // was.
                if (result == null) {
                    Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
                } else {
                    // A totalPages of 0 means the server has no items, so the empty-data image
                    // replaces the grey background.
                    if (result.getBasicImageVOPage().getTotalPages() == 0) {
                        spRecycler1.setBackgroundResource(R.mipmap.zanwushuju);
                    } else {
                        spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    }
                    try {
                        totalPages = result.getBasicImageVOPage().getTotalPages();
                        // Items are appended in the server's order, and any item list_items
                        // already contains is skipped.
                        for (int i = 0; i < result.getBasicImageVOPage().getContent().size(); i++) {
                            if (!list_items.contains(result.getBasicImageVOPage().getContent().get(i))) {
                                list_items.add(result.getBasicImageVOPage().getContent().get(i));
                            }
                        }
                        adapter.setList_items(list_items);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // index carries the current 1-based page and size fixes each page at 20 items.
        map.put("index", page + "");
        map.put("size", "20");
        HttpUtil.post(getActivity(), map, bannerInterface);
    }


    @Override
    public void fragmentSelected() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void requestData() {
        MorePageHttpInterface morePageHttpInterface = new MorePageHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, More result, int id) {

                if (ResultCheckUtil.check(getActivity(), baseResult)) {
                }
            }
        };
        HttpParam map = new HttpParam();

        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        HttpUtil.post(getActivity(), map, morePageHttpInterface);
    }
}
