package com.belvifen.kqjr.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.belvifen.kqjr.AppTest;
import com.belvifen.kqjr.activity.MainActivity;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class MoreFragmentTest extends AppTest {

    private MainActivity activity;

    private static String page(int totalPages, int... ids) {
        StringBuilder json = new StringBuilder("{\"code\":1,\"msg\":\"ok\",\"basicImageVOPage\":{\"totalPages\":" + totalPages + ",\"content\":[");
        for (int id : ids) {
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append("{\"id\":" + id + ",\"path\":\"b" + id + ".png\"}");
        }
        return json + "]}}";
    }

    private RecyclerView start() {
        MainActivity.unm = 2;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return (RecyclerView) activity.findViewById(R.id.sp_recycler1);
    }

    /** Scrolls the list to the end a pull starts from, then pulls from y=from to y=to: down refreshes, up loads more. */
    private void pull(int from, int to) {
        View spring = activity.findViewById(R.id.SpringView);
        activity.findViewById(R.id.sp_recycler1).scrollBy(0, from - to > 0 ? 10000 : -10000);
        int middle = (from + to) / 2;
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, from, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, middle, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, to, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, to, 0));
        idle();
    }

    @Test
    public void loadsPagesOf20UntilAllAreLoaded() throws Exception {
        reply("/api/image/fund", page(2, 1, 2));
        reply("/api/image/fund", page(2, 2, 3));
        RecyclerView list = start();
        Map<String, String> form = form(next());
        assertEquals("1", form.get("index"));
        assertEquals("20", form.get("size"));
        assertEquals(2, list.getAdapter().getItemCount());

        pull(300, 100);
        assertEquals("2", form(next()).get("index"));
        assertEquals(3, list.getAdapter().getItemCount());

        pull(300, 100);
        assertNull(next());
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getItemCount());

        pull(100, 300);
        assertEquals("1", form(next()).get("index"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void zeroPagesShowNoDataAndAnErrorClears() throws Exception {
        reply("/api/image/fund", page(0));
        reply("/api/image/fund", page(2, 1, 2));
        reply("/api/image/fund", 500, "");
        RecyclerView list = start();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(R.mipmap.zanwushuju, shadowOf(list.getBackground()).getCreatedFromResId());

        pull(100, 300);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotEquals(R.mipmap.zanwushuju, shadowOf(list.getBackground()).getCreatedFromResId());

        pull(300, 100);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("连接错误", ShadowToast.getTextOfLatestToast());
    }
}
