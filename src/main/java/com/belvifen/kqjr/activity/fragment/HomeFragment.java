/*
 * Drives the home screen: it loads a home reply into a featured product card, a product list and
 * an image banner, and loads page one of messages into a scrolling marquee. onViewCreated resets
 * the message list, wires the listeners and sends both requests. Pull-to-refresh repeats both
 * requests, while fragmentSelected repeats only the home request. Each HTTP reply arrives through
 * a callback interface and writes straight into the bound views. Taps on the card, banners,
 * messages and buttons start other activities with a URL or product extras. The message list and
 * the marquee views are fields shared by the reply callback, setView and the per-item click
 * listeners.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.android.baselibrary.util.FrescoHelper;
import com.cry.loopviews.LoopViewPager;
import com.cry.loopviews.listener.OnItemSelectedListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.InviteActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MessageActivity;
import com.belvifen.kqjr.activity.NewerZoneActivity;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.StoreActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.activity.YunYingActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.HomeRecyclerAdapter;
import com.belvifen.kqjr.bean.Home;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Messages;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.HomeHttpInterface;
import com.belvifen.kqjr.http.httpinterface.MessageHttpInterface;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.view.SimpleDividerDecoration;
import com.belvifen.kqjr.widget.LinePointView;
import com.belvifen.kqjr.widget.UPMarqueeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements MainActivity.FragmentSelectedListener so the host can ask for a home reload when this
 * tab is chosen.
 */
public class HomeFragment extends AbsFragment implements MainActivity.FragmentSelectedListener {

    @BindView(R.id.home_bt)
    TextView homeBt;
    @BindView(R.id.home_bt2)
    TextView homeBt2;
    @BindView(R.id.qiandao)
    TextView qiandao;
    @BindView(R.id.new_remind)
    TextView newRemind;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewPager_banner)
    LoopViewPager viewPagerBanner;
    @BindView(R.id.linePointView)
    LinePointView linePointView;
    @BindView(R.id.new_money)
    TextView newQuota;
    /**
     * Marquee item views; setView clears and refills this list from content, and the message reply
     * passes it to mUPMarqueeView.
     */
    List<View> views = new ArrayList<>();
    @BindView(R.id.xinshou)
    TextView xinshou;
    private FragmentManager manager;
    @BindView(R.id.up_view)
    UPMarqueeView mUPMarqueeView;
    private FragmentTransaction ft;
    private int totalPages;
    private String msgId;
    @BindView(R.id.more)
    ImageView more;
    /**
     * Messages gathered across replies; onViewCreated creates or empties it, so it is non-null
     * before any message reply uses it, and marquee click listeners read it by index.
     */
    private List<Messages.MsgPageVOBean.ContentBean> content;
    @BindView(R.id.yaoqing)
    TextView yaoqing;
    @BindView(R.id.rl_business_data)
    TextView rlBusinessData;
    @BindView(R.id.new_day)
    TextView newDay;
    @BindView(R.id.new_name)
    TextView newName;
    @BindView(R.id.new_rate)
    TextView newRate;
    @BindView(R.id.new_bg)
    AutoLinearLayout newBg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Replaced with a new adapter on every home reply that has a product list.
     */
    HomeRecyclerAdapter homeadapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = getFragmentManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root0_home, container, false);
        // Binding here sets every @BindView field before onViewCreated touches the views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A re-created view reuses this fragment's content list; emptying it keeps old messages
        // from being matched or shown again, e.g. 5 messages left from the last view drop to 0.
        if (content != null && content.size() > 0) {
            content.clear();
        } else {
            content = new ArrayList<>();
        }
        // Listeners are wired before the requests are sent; the home and message requests do not
        // depend on each other.
        initListener();
        requestHome();
        requestMessages();
    }

    private void initListener() {
        homeBt.setOnClickListener(limitClickOnClickListener);
        more.setOnClickListener(limitClickOnClickListener);
        homeBt2.setOnClickListener(limitClickOnClickListener);
        qiandao.setOnClickListener(limitClickOnClickListener);
        xinshou.setOnClickListener(limitClickOnClickListener);
        yaoqing.setOnClickListener(limitClickOnClickListener);
        rlBusinessData.setOnClickListener(limitClickOnClickListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestHome();
                requestMessages();
                // Stops the spinner right after sending, without waiting for either reply.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        viewPagerBanner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void selected(int i, View view) {
                // Moves the page indicator to the selected banner index; the null check skips this
                // once the view bindings have been cleared.
                if (linePointView != null)
                    linePointView.setSelected(i);
            }
        });
    }

    /**
     * One shared listener for all home buttons, dispatched on view id; the LimitOnClickListener
     * base class decides when onLimitClick runs.
     */
    LimitOnClickListener limitClickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.home_bt:
                // The home_bt and xinshou buttons open the same screen.
                case R.id.xinshou:
                    startActivity(new Intent(getContext(), NewerZoneActivity.class));
                    break;
                case R.id.more:
                    startActivity(new Intent(getContext(), MessageActivity.class));
                    break;
                case R.id.home_bt2:
                    // Writes 2 to MainActivity's static unm and then calls onResume on
                    // MainActivity.instance directly, so it relies on that static instance having
                    // been set.
                    MainActivity.unm = 2;
                    MainActivity.instance.onResume();
                    break;
                case R.id.qiandao:
                    // Login is checked first, because the sign-in page gets the user id and access
                    // token as query parameters; a logged-out user only sees a toast.
                    if (UserUtil.isLogined()) {
                        intent = new Intent(getContext(), StoreActivity.class);
                        intent.putExtra("url", "https://client-web-jfsc.example/#/mySign?userId=" + UserUtil.getLoginedUserId() + "&access_token=" + UserUtil.getLoginedAssetsToken());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "您未登录,请先登录", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.yaoqing:
                    // Same login gate as the sign-in button, without any extras.
                    if (UserUtil.isLogined()) {
                        startActivity(new Intent(getContext(), InviteActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "您未登录,请先登录", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.rl_business_data:
                    startActivity(new Intent(getContext(), YunYingActivity.class));
                    break;
                default:
                    break;

            }

        }
    };

    /**
     * Posts a request for message page 1, merges the reply into content, and rebuilds the marquee
     * when content holds at least one message.
     */
    private void requestMessages() {
        MessageHttpInterface messageInterface = new MessageHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Messages result, int id) {
                try {
                    // A null anywhere in the reply chain (result, page or its content) throws
                    // inside the try and is only printed, so the marquee keeps its old views.
                    totalPages = result.getMsgPageVO().getTotalPages();
                    for (int i = 0; i < result.getMsgPageVO().getContent().size(); i++) {
                        // Skips any item that equals one already held, e.g. content [A,B] plus
                        // reply [B,C] gives [A,B,C] when the two Bs are equal.
                        if (!content.contains(result.getMsgPageVO().getContent().get(i))) {
                            content.add(result.getMsgPageVO().getContent().get(i));
                        }
                    }
                    // With no messages the marquee keeps whatever views it was last given.
                    if (content.size() > 0) {
                        setView();
                        mUPMarqueeView.setViews(views);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("page", "1");
        HttpUtil.post(getActivity(), params, messageInterface);
    }

    /**
     * Builds one inflated TextView per message title, in content order, and each view opens its
     * message page in WebActivity when tapped.
     */
    private void setView() {
        // Rebuilt from the full message list each time, so drop the old views first
        views.clear();
        for (int i = 0; i < content.size(); i++) {
            // Only the index is captured, and the message is looked up in content at tap time, so
            // a tap reads whatever content holds at that index then.
            final int finalI = i;
            final TextView moreView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_view, null);
            moreView.setText(content.get(i).getTitle());
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // msgId is stored on the fragment as well as used in this URL.
                    msgId = "" + content.get(finalI).getId();
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url",  "http://api-static.example/message/message.html?msgId=" + msgId + "&type=1");
                    startActivity(intent);
                }
            });
            views.add(moreView);
        }

    }

    /**
     * Called through MainActivity.FragmentSelectedListener; only the home data is reloaded here,
     * not the messages.
     */
    @Override
    public void fragmentSelected() {
        requestHome();
    }

    /**
     * Posts an empty parameter set. On a reply that passes ResultCheckUtil.check with a non-null
     * body, it fills the product card and list first and then the banner.
     */
    public void requestHome() {
        try {
            UserUtil.getLoginedUserId();
        } catch (Exception e) {

        }

        HttpParam map = new HttpParam();
        HomeHttpInterface home = new HomeHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), "连接错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Home result, int id) {
                // A failed check, a null body and a network error all end in the same toast, and
                // none of them changes any view.
                if (ResultCheckUtil.check(getContext(), baseResult)) {
                    if (result != null) {
                        invateProductView(result);
                        invateBanner(result);
                    } else {
                        Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpUtil.post(getActivity(), map, home);
    }

    /**
     * Fills the featured card from the first product whose type is 1, then shows the whole list,
     * that product included, in the RecyclerView.
     */
    private void invateProductView(Home home) {
        final List<ProductVO> productVOs = home.getProductVOs();
        if (productVOs != null) {
            for (final ProductVO bean : productVOs) {
                // The break stops at the first type-1 product; if there is none, the card keeps
                // its earlier text and click listener.
                if (bean.getType() == 1) {
                    newDay.setText( bean.getDeadline() + "天期限");
                    newName.setText(bean.getName());
                    newQuota.setText(BigDecimalUtil.CalculationMoney(bean.getMinQuota()) + "元起投");
                    String rateString = String.valueOf(BigDecimalUtil.CalculationRate(bean.getRate()));
                    SpannableString word = new SpannableString(rateString + "%");
                    // The rate number is drawn at 24 and the trailing percent sign at 12, with
                    // true meaning dip units; e.g. "8.5" becomes "8.5%", with chars 0–3 large and
                    // char 3–4 small.
                    word.setSpan(new AbsoluteSizeSpan(24, true), 0, rateString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    word.setSpan(new AbsoluteSizeSpan(12, true), rateString.length(), rateString.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    newRate.setText(word);
                    newRemind.setText("剩余可投" + BigDecimalUtil.CalculationMoney(bean.getRemainAmount()) + "元");
                    // The listener captures this bean, and it is replaced only when a later reply
                    // sets a new one.
                    newBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("product_id", "" + bean.getId());
                            // putJsonDataToIntent returns the intent that is used from here on; it
                            // carries the product as JSON next to type 1 and the id as a string.
                            intent = BaseActivity.putJsonDataToIntent(bean, intent);
                            startActivity(intent);
                        }
                    });
                    break;
                }
            }
            // A fresh adapter and layout manager are set on every reply, replacing the previous
            // ones.
            homeadapter = new HomeRecyclerAdapter(getContext());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The divider is added once; later home replies reuse it.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new SimpleDividerDecoration(getContext()));
            }
            homeadapter.setProductVOs(home.getProductVOs());
            mRecyclerView.setAdapter(homeadapter);
            homeadapter.notifyDataSetChanged();
        } else {
            // A null product list leaves the previous card and list in place.
            Toast.makeText(getActivity(), "请刷新页面", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Inflates one image page per banner, links each tap to that banner's redirect URL in
     * WebActivity, sizes the dot indicator to the page count and starts auto-scrolling.
     */
    private void invateBanner(Home home) {
        if (home.getBannerVOs() != null) {
            List<View> list = new ArrayList<>();
            for (int i = 0; i < home.getBannerVOs().size(); i++) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.item_image_banner, null);
                SimpleDraweeView sd_image = v.findViewById(R.id.sd_image);
                FrescoHelper.loadImage(sd_image, Uri.parse(ImageUrlLinkUtil.addWithUrl(home.getBannerVOs().get(i).getPath())));
                // Read into a final local on each iteration so each page opens its own URL.
                final String url = home.getBannerVOs().get(i).getRedirectUrl();
                v.setOnClickListener(new LimitOnClickListener() {
                    @Override
                    public void onLimitClick(View v) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("url", url);
                        getContext().startActivity(intent);
                    }
                });
                list.add(v);
            }
            linePointView.setPadding(4);
            // One dot per page, so the indicator and the pager have the same length.
            linePointView.build(list.size());
            viewPagerBanner.setViewList(list);
            viewPagerBanner.setAutoChange(true);
            // Transparent clears the placeholder left from an earlier empty load.
            viewPagerBanner.setBackgroundColor(Color.TRANSPARENT);
        }
        // A null banner list leaves the pager's earlier pages alone, so the placeholder appears
        // only if none were ever set. An empty banner list sets zero pages and a transparent
        // background, and this check then replaces that with the placeholder.
        if (viewPagerBanner.getViewList() == null) {
            viewPagerBanner.setBackgroundResource(R.mipmap.image_banner_null);
        } else if (viewPagerBanner.getViewList().size() == 0) {
            viewPagerBanner.setBackgroundResource(R.mipmap.image_banner_null);
        }
    }



}
