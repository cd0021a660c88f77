/*
 * Drives the home tab inside MainActivity against canned replies for the home data and the message
 * list. The home reply fills the newcomer card from the type-1 product, the list whose first row
 * is product 7, and the banner. The message reply fills the scrolling message view, and a refresh
 * adds only messages not already shown. Taps go through tap, which waits a second so the shared
 * click limiter lets each one through, and returns the activity it started. The last tests cover
 * the login-gated buttons and the toasts for failed replies, failed calls and a stopped server.
 */
package com.belvifen.kqjr.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvifen.kqjr.AppTest;
import com.belvifen.kqjr.activity.InviteActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MessageActivity;
import com.belvifen.kqjr.activity.NewerZoneActivity;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.StoreActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.activity.YunYingActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.cry.loopviews.LoopViewPager;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class HomeFragmentTest extends AppTest {

    /**
     * Amounts are in cents: minQuota 10000 shows as 100.00 yuan and remainAmount 750000 as
     * 7500.00, while rates 0.07 and 0.085 show as 7.0% and 8.5%.
     */
    private static final String HOME = "{\"code\":1,\"msg\":\"ok\",\"productVOs\":["
            + "{\"id\":7,\"type\":2,\"name\":\"稳盈一号\",\"rate\":0.07,\"deadline\":90,\"targetAmount\":1000000,\"collectedAmount\":500000,\"minQuota\":10000,\"remainAmount\":500000},"
            + "{\"id\":8,\"type\":1,\"name\":\"新手标\",\"rate\":0.085,\"deadline\":30,\"targetAmount\":1000000,\"collectedAmount\":250000,\"minQuota\":10000,\"remainAmount\":750000}],"
            + "\"bannerVOs\":[{\"path\":\"a.png\",\"redirectUrl\":\"http://x/1\"},{\"path\":\"b.png\",\"redirectUrl\":\"http://x/2\"}]}";
    /**
     * The message JSON is left open so a test can close it or append a third message first.
     */
    private static final String MESSAGES = "{\"code\":1,\"msg\":\"ok\",\"msgPageVO\":{\"totalPages\":1,\"content\":[{\"id\":1,\"title\":\"公告\"},{\"id\":2,\"title\":\"活动\"}";

    private MainActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view a second after the last tap (the buttons share one LimitOnClickListener). */
    private Intent tap(View view) {
        SystemClock.sleep(1000);
        view.performClick();
        idle();
        // Returns null when the tap started nothing, which the login tests rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent tap(int id) {
        return tap(activity.findViewById(id));
    }

    @Test
    public void homeDataFillsCardListBannersAndMessages() throws Exception {
        reply("/api/home", HOME);
        reply("/api/message/list", MESSAGES + "]}}");
        reply("/api/message/list", MESSAGES + ",{\"id\":3,\"title\":\"新品\"}]}}");
        start();

        assertEquals("100.00元起投", text(R.id.new_money));
        assertEquals("剩余可投7500.00元", text(R.id.new_remind));
        // The rate text is styled: the number "8.5" spans 0 to 3 at 24dip and the "%" spans 3 to 4
        // at 12dip.
        Spanned rate = (Spanned) ((TextView) activity.findViewById(R.id.new_rate)).getText();
        assertEquals("8.5%", rate.toString());
        AbsoluteSizeSpan[] spans = rate.getSpans(0, rate.length(), AbsoluteSizeSpan.class);
        assertEquals(2, spans.length);
        for (AbsoluteSizeSpan span : spans) {
            boolean number = rate.getSpanStart(span) == 0;
            assertEquals(number ? 24 : 12, span.getSize());
            assertEquals(number ? 3 : 4, rate.getSpanEnd(span));
            assertTrue(span.getDip());
        }

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The row is created and bound directly on the list's adapter, so no layout pass is
        // needed.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        View item = row.itemView;
        assertEquals("稳盈一号", ((TextView) item.findViewById(R.id.home_item_name)).getText().toString());
        assertEquals("7.0%", ((TextView) item.findViewById(R.id.home_item_rate)).getText().toString());
        // remainAmount 500000 cents shows as "5000.00元", and 500000 of 1000000 collected as
        // "50.00%".
        assertEquals("5000.00元", ((TextView) item.findViewById(R.id.home_item_remind_money)).getText().toString());
        assertEquals("90天", ((TextView) item.findViewById(R.id.home_item_day)).getText().toString());
        assertEquals("50.00%", ((TextView) item.findViewById(R.id.text)).getText().toString());

        LoopViewPager banner = (LoopViewPager) activity.findViewById(R.id.viewPager_banner);
        // Two banners give two pages and two indicator dots.
        assertEquals(2, banner.getViewList().size());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.linePointView)).getChildCount());

        ViewGroup marquee = (ViewGroup) activity.findViewById(R.id.up_view);
        assertEquals(2, marquee.getChildCount());
        assertEquals("活动", ((TextView) marquee.getChildAt(1)).getText().toString());
        // A refresh brings the two messages again and a new one: only the new one is added.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        idle();
        // The refresh reloads the list without adding a second item decoration.
        assertEquals(1, list.getItemDecorationCount());
        // The reply repeats messages 1 and 2 and adds 3; only 3 joins the two already shown.
        assertEquals(3, marquee.getChildCount());
        assertEquals("新品", ((TextView) marquee.getChildAt(2)).getText().toString());

        Intent intent = tap(R.id.new_bg);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("8", intent.getStringExtra("product_id"));
        assertEquals("新手标", JSON.parseObject(intent.getStringExtra("json_data"), ProductVO.class).getName());
        // A list row's button also opens the detail screen with type 1, though product 7 has type
        // 2. Its remaining amount shows the whole product was passed along.
        intent = tap(row.itemView.findViewById(R.id.quanti));
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("7", intent.getStringExtra("product_id"));
        assertEquals(500000, JSON.parseObject(intent.getStringExtra("json_data"), ProductVO.class).getRemainAmount());

        assertEquals(NewerZoneActivity.class.getName(), tap(R.id.home_bt).getComponent().getClassName());
        assertEquals(NewerZoneActivity.class.getName(), tap(R.id.xinshou).getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), tap(R.id.more).getComponent().getClassName());
        assertEquals(YunYingActivity.class.getName(), tap(R.id.rl_business_data).getComponent().getClassName());
        intent = tap(marquee.getChildAt(1));
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // A message tap opens a page built from that message's id, with type 1.
        assertEquals("http://api-static.example/message/message.html?msgId=2&type=1", intent.getStringExtra("url"));
        intent = tap(banner.getViewList().get(1));
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://x/2", intent.getStringExtra("url"));
    }

    @Test
    public void signInAndInviteNeedALogin() {
        reply("/api/home", HOME);
        reply("/api/message/list", MESSAGES + "]}}");
        start();

        // Without a login, the sign-in and invite buttons open nothing and show a toast. The reset
        // makes the second check see only the invite toast.
        assertNull(tap(R.id.qiandao));
        assertEquals("您未登录,请先登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(tap(R.id.yaoqing));
        assertEquals("您未登录,请先登录", ShadowToast.getTextOfLatestToast());

        login("u1", "tok");
        Intent intent = tap(R.id.qiandao);
        assertEquals(StoreActivity.class.getName(), intent.getComponent().getClassName());
        // Once logged in, sign-in opens the store page with the user id and token in its query.
        assertTrue(intent.getStringExtra("url").endsWith("mySign?userId=u1&access_token=tok"));
        assertEquals(InviteActivity.class.getName(), tap(R.id.yaoqing).getComponent().getClassName());
    }

    @Test
    public void failedRepliesAndCallErrorsToast() throws Exception {
        // Together, the code 0 home reply and the 500 on the message list produce the server msg,
        // a connection error and a network toast.
        reply("/api/home", "{\"code\":0,\"msg\":\"维护中\"}");
        reply("/api/message/list", 500, "");
        start();
        assertTrue(ShadowToast.showedToast("维护中"));
        assertTrue(ShadowToast.showedToast("连接错误"));
        assertTrue(ShadowToast.showedToast("网络状态不好，请检查网络"));
        // The failed home reply leaves the newcomer card's name empty.
        assertEquals("", text(R.id.new_name));

        // Showing the tab again reloads home; the backend is gone.
        server.shutdown();
        // Clears earlier toasts so the check below sees only what this reload produced.
        ShadowToast.reset();
        activity.findViewById(R.id.tab_home).performClick();
        idle();
        assertEquals("连接错误", ShadowToast.getTextOfLatestToast());
    }
}
