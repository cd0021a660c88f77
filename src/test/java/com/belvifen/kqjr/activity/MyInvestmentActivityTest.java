/*
 * Drives the investment screen against canned JSON replies. Each test logs in as user 5, builds
 * the activity, lets its requests finish, then reads the recorded requests in the order they were
 * sent and checks what the screen shows. On start the screen sends two order-list calls: a summary
 * call whose total fills the header, and a call for the finished tab's first page. The tests skip
 * or inspect these calls with next(). The helpers order and page build the reply bodies, and row
 * binds one adapter row so its fields and clicks can be checked.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvifen.kqjr.AppTest;
import com.belvifen.kqjr.adapter.InvestmentDoneFragmentAdapter;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class MyInvestmentActivityTest extends AppTest {

    private static String order(int id, String name) {
        // Amounts are in cents: orderAmount 150000 shows as "1500.00" and profit 1234 as "12.34".
        // productId is id plus 100, so order 2 opens product "102".
        return "{\"id\":" + id + ",\"productId\":" + (id + 100) + ",\"orderAmount\":150000,\"profit\":1234,\"createTime\":\"2020-01-02\","
                + "\"userVO\":{\"realname\":\"张三\",\"phone\":\"13900000000\"},\"productVO\":{\"name\":\"" + name + "\",\"rate\":0.085,"
                + "\"platformAddRate\":0.01,\"deadline\":90,\"payBackDate\":\"2020-04-01 10:00:00\",\"productBorrowVO\":{\"borrowId\":9}}}";
    }

    private static String page(String... orders) {
        // totalAmount 123450 cents becomes the header's "1234.50". totalPages 2 is what makes a
        // third load-more stop without sending a request.
        return "{\"code\":1,\"msg\":\"ok\",\"totalAmount\":123450,\"orderFormVOs\":{\"totalPages\":2,\"content\":["
                + String.join(",", orders) + "]}}";
    }

    private MyInvestmentActivity start() {
        // Logging in before the build means the activity's first calls already carry userId 5.
        login("5", "tok");
        MyInvestmentActivity activity = Robolectric.buildActivity(MyInvestmentActivity.class).setup().get();
        idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        InvestmentDoneFragmentAdapter adapter = (InvestmentDoneFragmentAdapter) list.getAdapter();
        // The holder is created against a bare FrameLayout and bound by hand, so a row can be read
        // without the RecyclerView laying itself out.
        InvestmentDoneFragmentAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(list.getContext()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTotalAndTheFinishedOrdersTab() throws Exception {
        reply("/api/order/list", page(order(1, "稳盈一号"), order(2, "稳盈二号")));
        MyInvestmentActivity activity = start();

        assertEquals("1234.50", ((TextView) activity.findViewById(R.id.totalmoney)).getText().toString());
        // The first call is the summary request, asked with statuses "4,6,7".
        Map<String, String> total = form(next());
        assertEquals("4,6,7", total.get("status"));
        assertEquals("5", total.get("userId"));
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("已完成", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void finishedOrdersPageLoadMoreAndRefresh() throws Exception {
        // Replies are used in order: summary, page 1, a failed page 2, a good page 2, then page 1
        // again for the refresh.
        reply("/api/order/list", page(order(1, "稳盈一号"), order(2, "稳盈二号")));
        reply("/api/order/list", page(order(1, "稳盈一号"), order(2, "稳盈二号")));
        reply("/api/order/list", 500, "");
        reply("/api/order/list", page(order(2, "稳盈二号"), order(3, "稳盈三号")));
        reply("/api/order/list", page(order(1, "稳盈一号"), order(2, "稳盈二号")));
        MyInvestmentActivity activity = start();
        // Skips the summary call so the next request read is the finished tab's first page.
        next();
        Map<String, String> first = form(next());
        assertEquals("7,8,9", first.get("status"));
        assertEquals("1", first.get("page"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.sp_recycler1);
        assertEquals(2, list.getAdapter().getItemCount());
        View holder = row(list, 1);
        assertEquals("稳盈二号", text(holder, R.id.productname));
        assertEquals("8.5% +1.0%", text(holder, R.id.nianhuashouyi));
        assertEquals("1500.00", text(holder, R.id.touzijine));
        assertEquals("12.34", text(holder, R.id.tv_yuqi));
        assertEquals("2020-04-01", text(holder, R.id.huikuanshijian));

        // A pull with false loads more. The failed page 2 leaves two rows, and the next load asks
        // for page 2 again, so the page number is not advanced on failure.
        pull((View) list.getParent(), false);
        assertEquals("2", form(next()).get("page"));
        assertEquals(2, list.getAdapter().getItemCount());
        pull((View) list.getParent(), false);
        assertEquals("2", form(next()).get("page"));
        // Page 2 brings orders 2 and 3, but the list only grows from two rows to three, so the
        // repeated order 2 is not added again.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("稳盈三号", text(row(list, 2), R.id.productname));

        // Page 3 would pass totalPages 2, so no request is sent and a toast says everything is
        // loaded.
        pull((View) list.getParent(), false);
        assertNull(next());
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());

        // A pull with true refreshes: page 1 is asked again and its two rows replace the three.
        pull((View) list.getParent(), true);
        assertEquals("1", form(next()).get("page"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("稳盈一号", text(row(list, 0), R.id.productname));
        // After the refresh, the second child of the list's parent is hidden.
        assertEquals(View.GONE, ((ViewGroup) list.getParent()).getChildAt(1).getVisibility());
    }

    @Test
    public void aRowOpensTheProductAndItsContract() throws Exception {
        reply("/api/order/list", page(order(1, "稳盈一号"), order(2, "稳盈二号")));
        reply("esign/electronic/contract", "http://x/contract/1");
        reply("esign/electronic/contract", "");
        MyInvestmentActivity activity = start();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.sp_recycler1);
        // Row 1 is order 2, whose product id is 102 and whose borrow id is 9.
        View holder = row(list, 1);

        holder.findViewById(R.id.lly_item).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("type", 0));
        assertEquals("102", detail.getStringExtra("product_id"));

        // These skip the summary and list calls made on start, so the next request read is the
        // contract one.
        next();
        next();
        holder.findViewById(R.id.tv_service).performClick();
        idle();
        Map<String, String> asked = form(next());
        // The contract request carries the order id, the buyer's real name, the borrow id and the
        // amount in yuan, with 150000 cents sent as "1500.00".
        assertEquals("2", asked.get("orderFormId"));
        assertEquals("张三", asked.get("userName"));
        assertEquals("9", asked.get("borrowId"));
        assertEquals("1500.00", asked.get("amount"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://x/contract/1", web.getStringExtra("url"));
        assertEquals("服务协议", web.getStringExtra("title"));

        // The second contract reply is an empty body, which opens nothing and shows the retry
        // toast.
        holder.findViewById(R.id.tv_service).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请求失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedOrdersShowNoDataAtZeroPagesAndAnErrorClears() throws Exception {
        // A reply with zero pages, used for both calls made on start.
        String none = "{\"code\":1,\"msg\":\"ok\",\"orderFormVOs\":{\"totalPages\":0,\"content\":[]}}";
        reply("/api/order/list", none);
        reply("/api/order/list", none);
        reply("/api/order/list", page(order(1, "稳盈一号"), order(2, "稳盈二号")));
        reply("/api/order/list", 500, "");
        MyInvestmentActivity activity = start();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.sp_recycler1);
        // With no pages, the list shows the placeholder image as its background.
        assertEquals(R.mipmap.zanwushuju, shadowOf(list.getBackground()).getCreatedFromResId());

        pull((View) list.getParent(), true);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second refresh gets a 500, which empties the list and shows the network toast.
        pull((View) list.getParent(), true);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("网络状态不好，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
