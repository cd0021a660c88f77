package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvifen.kqjr.AppTest;
import com.liaoinstan.springview.widget.SpringView;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Checks the invited-users screen. Each load asks for the account first and then the invite
 * records, using the account's phone and a page number. The summary line shows the invite count
 * and total reward. Pulling up adds pages until totalPages is reached, and an empty or failed load
 * shows the no-data background.
 */
public class InviteRecordActivityTest extends AppTest {

    private static final String ACCOUNT = "{\"code\":1,\"msg\":\"ok\",\"userVO\":{\"uuid\":\"U77\",\"phone\":\"13911112222\"}}";

    /**
     * Every page carries total 3 and totalRewardAmount 1250; each row's createTime ends in the
     * number of phones given, so a two-phone page ends in 02.
     */
    private static String page(int totalPages, String... phones) {
        StringBuilder rows = new StringBuilder();
        for (String phone : phones) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"phone\":\"").append(phone).append("\",\"createTime\":\"2024-03-0").append(phones.length).append("\"}");
        }
        return "{\"code\":1,\"msg\":\"ok\",\"totalRewardAmount\":1250,\"beInvitedUserPage\":{\"totalPages\":" + totalPages
                + ",\"total\":3,\"content\":[" + rows + "]}}";
    }

    /**
     * Each record call is preceded by an account call; this checks that and returns the record
     * call's form.
     */
    private Map<String, String> nextRecord() throws Exception {
        assertTrue(next().getPath().endsWith("/api/user/account"));
        return form(next());
    }

    @Test
    public void showsTheSummaryAndPagesTheInvitedUsers() throws Exception {
        login("9", "tok");
        reply("/api/user/account", ACCOUNT);
        // Record queue: two rows, a 500 for the first load-more, one row, then a two-row page that
        // answers every later call.
        reply("/api/invite/record", page(2, "139****0001", "139****0002"));
        reply("/api/invite/record", 500, "");
        reply("/api/invite/record", page(2, "139****0003"));
        reply("/api/invite/record", page(2, "139****0004", "139****0005"));
        InviteRecordActivity activity = Robolectric.buildActivity(InviteRecordActivity.class).setup().get();
        idle();
        Map<String, String> record = nextRecord();
        // mobile is the phone from the account reply.
        assertEquals("13911112222", record.get("mobile"));
        assertEquals("1", record.get("page"));
        String summary = ((TextView) activity.findViewById(R.id.conentprompt)).getText().toString();
        // Built from total 3 and 1250 shown as 12.50, so the reward is divided by 100.
        assertTrue(summary, summary.endsWith("您共邀请3位好友，累计邀请收益12.50元"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.sp_recycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("139****0002", ((TextView) row.itemView.findViewById(R.id.invite_phone)).getText().toString());
        // Row 1 comes from a two-phone page, so its time ends in 02.
        assertEquals("2024-03-02", ((TextView) row.itemView.findViewById(R.id.invite_time)).getText().toString());

        SpringView spring = (SpringView) activity.findViewById(R.id.SpringView);
        pull(spring, false);
        // The 500 left two rows; page 2 was asked.
        assertEquals("2", nextRecord().get("page"));
        assertEquals(2, adapter.getItemCount());
        pull(spring, false);
        assertEquals("2", nextRecord().get("page"));
        // Page 2 asked again; its one row is appended.
        assertEquals(3, adapter.getItemCount());
        pull(spring, false);
        // Both pages are loaded, so no call is made and a toast is shown.
        assertNull(next());
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());

        pull(spring, true);
        assertEquals("1", nextRecord().get("page"));
        // A refresh replaces the list with the two-row page that now answers every call.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void showsNoDataForAnEmptyListOrAnError() throws Exception {
        reply("/api/user/account", ACCOUNT);
        // Empty first page.
        reply("/api/invite/record", page(0));
        reply("/api/invite/record", page(1, "139****0001", "139****0002"));
        reply("/api/invite/record", 500, "");
        InviteRecordActivity activity = Robolectric.buildActivity(InviteRecordActivity.class).setup().get();
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.sp_recycler);
        assertEquals(R.mipmap.zanwushuju, shadowOf(list.getBackground()).getCreatedFromResId());

        SpringView spring = (SpringView) activity.findViewById(R.id.SpringView);
        // Cleared so the later check shows the failed refresh setting it again.
        list.setBackground(null);
        pull(spring, true);
        assertEquals(2, list.getAdapter().getItemCount());
        pull(spring, true);
        // The 500 empties the list.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(R.mipmap.zanwushuju, shadowOf(list.getBackground()).getCreatedFromResId());
        assertEquals("无数据", ShadowToast.getTextOfLatestToast());
    }
}
