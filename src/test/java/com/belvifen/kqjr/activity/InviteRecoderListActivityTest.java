package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvifen.kqjr.AppTest;
import com.liaoinstan.springview.widget.SpringView;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Checks one invitee's investment list. The request is built from the intent extras, and pulling
 * up loads pages of 20 until totalPages is reached. A failed page is asked for again and a
 * repeated row is not added twice. A refresh replaces the list, and an empty or failed load shows
 * the no-data background.
 */
public class InviteRecoderListActivityTest extends AppTest {

    private static final String ROW1 = "{\"orderAmount\":1000000,\"rewardAmount\":5050,\"createTime\":\"2024-03-01 10:00:00\"}";
    private static final String ROW2 = "{\"orderAmount\":200000,\"rewardAmount\":1000,\"createTime\":\"2024-03-02 11:00:00\"}";
    private static final String ROW3 = "{\"orderAmount\":300000,\"rewardAmount\":1500,\"createTime\":\"2024-03-03 12:00:00\"}";

    /**
     * A reply whose investList holds the given comma-joined rows and totalPages; totalNum sits at
     * the top level.
     */
    private static String page(int totalNum, int totalPages, String rows) {
        return "{\"code\":1,\"msg\":\"ok\",\"totalNum\":" + totalNum + ",\"investList\":{\"totalPages\":" + totalPages + ",\"content\":[" + rows + "]}}";
    }

    private static InviteRecoderListActivity start() {
        // These extras come back in the request as beInvitedUserId and mobile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteRecoderListActivity.class)
                .putExtra("beInvitedUserId", 42).putExtra("phone", "13911112222");
        InviteRecoderListActivity activity = Robolectric.buildActivity(InviteRecoderListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void pagesTheInviteesDetailsWithoutDuplicates() throws Exception {
        // Queue order: first page, a 500 for the first load-more, a page that repeats ROW2, then
        // ROW1 alone, which answers every later call.
        reply("/api/invite/detail", page(3, 2, ROW1 + "," + ROW2));
        reply("/api/invite/detail", 500, "");
        reply("/api/invite/detail", page(3, 2, ROW2 + "," + ROW3));
        reply("/api/invite/detail", page(3, 2, ROW1));
        InviteRecoderListActivity activity = start();
        Map<String, String> sent = form(next());
        assertEquals("13911112222", sent.get("mobile"));
        assertEquals("20", sent.get("size"));
        assertEquals("1", sent.get("page"));
        assertEquals("42", sent.get("beInvitedUserId"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        // 1000000 becomes 10000.00 and 5050 becomes 50.50, so amounts are divided by 100 with two
        // decimals; only the date part of createTime is shown.
        assertEquals("10000.00", ((TextView) row.itemView.findViewById(R.id.investment_amount)).getText().toString());
        assertEquals("50.50", ((TextView) row.itemView.findViewById(R.id.reward_amount)).getText().toString());
        assertEquals("2024-03-01", ((TextView) row.itemView.findViewById(R.id.time)).getText().toString());

        SpringView spring = (SpringView) activity.findViewById(R.id.SpringView);
        pull(spring, false);
        // This load-more got the 500: page 2 was asked and the list keeps its two rows.
        assertEquals("2", form(next()).get("page"));
        assertEquals(2, adapter.getItemCount());
        pull(spring, false);
        // Page 2 is asked again after the failure; ROW2 is already listed, so the reply's two rows
        // raise the count only to 3.
        assertEquals("2", form(next()).get("page"));
        assertEquals(3, adapter.getItemCount());
        pull(spring, false);
        // Page 2 of 2 is loaded, so the pull sends no request and only toasts.
        assertNull(next());
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());

        pull(spring, true);
        // A refresh asks for page 1 again, and its single row replaces the three.
        assertEquals("1", form(next()).get("page"));
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void showsNoDataForZeroItemsOrAnError() throws Exception {
        reply("/api/invite/detail", page(0, 0, ""));
        reply("/api/invite/detail", page(1, 1, ROW1));
        reply("/api/invite/detail", 500, "");
        InviteRecoderListActivity activity = start();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // An empty first load sets the no-data background.
        assertEquals(R.mipmap.zanwushuju, shadowOf(list.getBackground()).getCreatedFromResId());

        SpringView spring = (SpringView) activity.findViewById(R.id.SpringView);
        // Cleared so the later check shows the failed refresh setting it again.
        list.setBackground(null);
        pull(spring, true);
        assertEquals(1, list.getAdapter().getItemCount());
        pull(spring, true);
        // The 500, which now answers every call, empties the list.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(R.mipmap.zanwushuju, shadowOf(list.getBackground()).getCreatedFromResId());
        assertEquals("无数据", ShadowToast.getTextOfLatestToast());
    }
}
