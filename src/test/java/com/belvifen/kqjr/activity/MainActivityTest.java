package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvifen.kqjr.AppTest;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts MainActivity against a mocked home endpoint. It checks the home content and tab
 * switching, and that recreation keeps one fragment per tab.
 */
public class MainActivityTest extends AppTest {

    /**
     * Two products, of type 2 and type 1, plus two banners.
     */
    private static final String HOME = "{\"code\":1,\"msg\":\"ok\",\"productVOs\":["
            + "{\"id\":7,\"type\":2,\"name\":\"稳盈一号\",\"rate\":0.07,\"deadline\":90,\"targetAmount\":1000000,\"collectedAmount\":500000,\"minQuota\":10000,\"remainAmount\":500000},"
            + "{\"id\":8,\"type\":1,\"name\":\"新手标\",\"rate\":0.085,\"deadline\":30,\"targetAmount\":1000000,\"collectedAmount\":250000,\"minQuota\":10000,\"remainAmount\":750000}],"
            + "\"bannerVOs\":[{\"path\":\"a.png\",\"redirectUrl\":\"http://x/1\"},{\"path\":\"b.png\",\"redirectUrl\":\"http://x/2\"}]}";

    @Test
    public void startsOnHomeAndSwitchesTabs() throws Exception {
        reply("/api/home", HOME);
        reply("/api/message/list", "{\"code\":1,\"msg\":\"ok\",\"msgPageVO\":{\"totalPages\":1,\"content\":[{\"id\":1,\"title\":\"公告\"}]}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // The type 1 product fills new_name, and its deadline of 30 fills new_day.
        assertEquals("新手标", ((TextView) activity.findViewById(R.id.new_name)).getText().toString());
        assertEquals("30天期限", ((TextView) activity.findViewById(R.id.new_day)).getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tab_ing).performClick();
        assertTrue(activity.findViewById(R.id.tab_ing).isSelected());
        // home_bt2 selects the same tab as tab_more.
        activity.findViewById(R.id.home_bt2).performClick();
        assertTrue(activity.findViewById(R.id.tab_more).isSelected());
    }

    @Test
    public void restartKeepsOneFragmentPerTabAndNewLaunchShowsHome() throws Exception {
        reply("/api/home", HOME);
        // recreate rebuilds the activity from saved state; the restored home fragment must not be
        // added a second time.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        idle();
        assertEquals("[HomeFragment]", shown(activity));
        // Only one fragment is in the manager after recreation.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        activity.findViewById(R.id.home_bt2).performClick();
        assertEquals("[MoreFragment]", shown(activity));
        activity.findViewById(R.id.tab_ing).performClick();
        assertEquals("[IngFragment]", shown(activity));

        // A fresh activity starts on home, whatever tab the previous one showed.
        assertEquals("[HomeFragment]", shown(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    /**
     * Simple names of the fragments that are not hidden, in fragment manager order;
     * "[HomeFragment]" means only home shows.
     */
    private static String shown(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                names.add(fragment.getClass().getSimpleName());
            }
        }
        return names.toString();
    }
}
