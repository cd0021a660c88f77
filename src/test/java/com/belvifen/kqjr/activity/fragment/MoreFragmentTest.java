/*
 * Checks paging of the tab_more list, whose requests to /api/image/fund carry index and size 20. A
 * load-more pull asks for the next index, a failed page is asked for again, nothing is sent past
 * totalPages, and a refresh starts again from index 1. A second test covers an empty first page,
 * which shows a no-data background, and a failed refresh, which empties the list.
 */
package com.belvifen.kqjr.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belvifen.kqjr.AppTest;
import com.belvifen.kqjr.activity.MainActivity;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class MoreFragmentTest extends AppTest {

    private MainActivity activity;

    /**
     * A comma goes before each entry except the first, found by the builder still ending in '[',
     * so page(0) gives an empty content array.
     */
    private static String page(int totalPages, int... ids) {
        StringBuilder json = new StringBuilder("{\"code\":1,\"msg\":\"ok\",\"basicImageVOPage\":{\"totalPages\":" + totalPages + ",\"content\":[");
        for (int id : ids) {
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append("{\"id\":" + id + ",\"path\":\"b" + id + ".png\"}");
        }
        return json + "]}}";
    }

    /**
     * Drains every request sent while MainActivity opens its home tab, so a test's first next() is
     * the tab_more list's own request.
     */
    private RecyclerView start() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (next() != null) {
            // the home tab's calls
        }
        activity.findViewById(R.id.tab_more).performClick();
        idle();
        return (RecyclerView) activity.findViewById(R.id.sp_recycler1);
    }

    @Test
    public void loadsPagesOf20UntilAllAreLoaded() throws Exception {
        reply("/api/image/fund", page(2, 1, 2));
        reply("/api/image/fund", 500, "");
        reply("/api/image/fund", page(2, 2, 3));
        RecyclerView list = start();
        Map<String, String> form = form(next());
        assertEquals("1", form.get("index"));
        assertEquals("20", form.get("size"));
        assertEquals(2, list.getAdapter().getItemCount());

        // false pulls up to load more: the 500 leaves the two rows, and the next pull asks index 2
        // again instead of moving on.
        pull(activity.findViewById(R.id.SpringView), false);
        assertEquals("2", form(next()).get("index"));
        assertEquals(2, list.getAdapter().getItemCount());
        pull(activity.findViewById(R.id.SpringView), false);
        assertEquals("2", form(next()).get("index"));
        // Ids 2 and 3 added to 1 and 2 give 3 rows, so the repeated id 2 is expected only once.
        assertEquals(3, list.getAdapter().getItemCount());

        // With page 2 of 2 loaded, a further pull sends no request and only shows a toast.
        pull(activity.findViewById(R.id.SpringView), false);
        assertNull(next());
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getItemCount());

        // true pulls down to refresh from index 1, leaving 2 rows, and child 1 of the SpringView
        // is expected hidden once loading ends.
        pull(activity.findViewById(R.id.SpringView), true);
        assertEquals("1", form(next()).get("index"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, ((ViewGroup) activity.findViewById(R.id.SpringView)).getChildAt(1).getVisibility());
    }

    @Test
    public void zeroPagesShowNoDataAndAnErrorClears() throws Exception {
        reply("/api/image/fund", page(0));
        reply("/api/image/fund", page(2, 1, 2));
        reply("/api/image/fund", 500, "");
        RecyclerView list = start();
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty page sets the list background to the zanwushuju drawable; a later page with
        // rows should set a different one.
        assertEquals(R.mipmap.zanwushuju, shadowOf(list.getBackground()).getCreatedFromResId());

        pull(activity.findViewById(R.id.SpringView), true);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotEquals(R.mipmap.zanwushuju, shadowOf(list.getBackground()).getCreatedFromResId());

        // The 500 on refresh clears the rows instead of keeping the last page.
        pull(activity.findViewById(R.id.SpringView), true);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("连接错误", ShadowToast.getTextOfLatestToast());
    }
}
