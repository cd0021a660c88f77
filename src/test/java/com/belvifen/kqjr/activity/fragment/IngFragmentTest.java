/*
 * Drives the tab_ing list of MainActivity through three replies to /api/product/list, which are
 * used in order: the first load fills two rows, a refresh swaps in the second pair, and a refresh
 * that meets a 500 empties the list and shows a toast. Rows are read by binding fresh view
 * holders, and a row click is checked for the activity it starts.
 */
package com.belvifen.kqjr.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvifen.kqjr.AppTest;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class IngFragmentTest extends AppTest {

    /**
     * Only id, name and the productEasyStatus value vary; the fixed figures are the ones the row
     * assertions below are worked from.
     */
    private static String product(int id, String name, int status) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"rate\":0.08,\"platformAddRate\":0.015,\"deadline\":60,"
                + "\"targetAmount\":100000,\"collectedAmount\":30000,\"remainAmount\":70000,\"productEasyStatus\":{\"value\":" + status + "}}";
    }

    private static String list(String... products) {
        return "{\"code\":1,\"msg\":\"ok\",\"productVOs\":[" + String.join(",", products) + "]}";
    }

    /**
     * Creates a holder of view type 0 and binds it to the position without attaching it to the
     * list, so it assumes every row uses the layout holding home_item_name.
     */
    private static String name(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.home_item_name)).getText().toString();
    }

    @Test
    public void listsProductsRefreshesAndEmptiesOnError() throws Exception {
        reply("/api/product/list", list(product(3, "月月盈", 2), product(4, "季季盈", 1)));
        reply("/api/product/list", list(product(5, "年年盈", 1), product(6, "半年盈", 1)));
        reply("/api/product/list", 500, "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after the tab click lets the first reply reach the adapter before its rows are
        // counted.
        activity.findViewById(R.id.tab_ing).performClick();
        idle();

        SuperRecyclerView products = (SuperRecyclerView) activity.findViewById(R.id.sp_recycler2);
        RecyclerView list = products.getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        View item = row.itemView;
        assertEquals("月月盈", ((TextView) item.findViewById(R.id.home_item_name)).getText().toString());
        // 8.0% is rate 0.08 times 100 and +1.5% is platformAddRate 0.015 times 100; 700.00元 is one
        // hundredth of 70000, and 30.00% matches 30000 collected of a 100000 target.
        assertEquals("8.0% +1.5%", ((TextView) item.findViewById(R.id.home_item_rate)).getText().toString());
        assertEquals("700.00元", ((TextView) item.findViewById(R.id.home_item_remind_money)).getText().toString());
        assertEquals("60天", ((TextView) item.findViewById(R.id.home_item_day)).getText().toString());
        assertEquals("30.00%", ((TextView) item.findViewById(R.id.text)).getText().toString());
        assertEquals("季季盈", name(list, 1));

        // The row click should open ProductDetailActivity with type 2, the status value given to
        // product 3, and the id as the string "3".
        item.findViewById(R.id.quanti).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("3", intent.getStringExtra("product_id"));

        // The refresh listener is private, so it is read by reflection and called directly instead
        // of faking a drag; getDeclaredField throws NoSuchFieldException if the support library
        // names the field otherwise.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(products.getSwipeToRefresh());
        refresh.onRefresh();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("年年盈", name(list, 0));
        assertEquals("半年盈", name(list, 1));

        // This refresh meets the queued 500, so the two old rows are cleared, not kept.
        refresh.onRefresh();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("网络状态不好，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
