/*
 * Checks the purse screen's figures. The two replies are used by two builds in turn: the first
 * with non-zero incomes, the second with zero income.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.belvifen.kqjr.AppTest;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyPurseActivityTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsIncomesInYuanAndTheRateAsPercent() throws Exception {
        login("5", "tok");
        reply("/api/user/purse", "{\"code\":1,\"msg\":\"ok\",\"yesterDayIncome\":12345,\"rate\":0.0825,\"totalIncome\":500,"
                + "\"propertyVO\":{\"poolAmount\":100000,\"canUseAmount\":50000}}");
        reply("/api/user/purse", "{\"code\":1,\"msg\":\"ok\",\"yesterDayIncome\":0,\"rate\":0.05,\"totalIncome\":0,"
                + "\"propertyVO\":{\"poolAmount\":0,\"canUseAmount\":0}}");
        MyPurseActivity activity = Robolectric.buildActivity(MyPurseActivity.class).setup().get();
        idle();

        // yesterDayIncome 12345 cents shows as "123.45", with two decimals.
        assertEquals("123.45", text(activity, R.id.yesterday_shouyi));
        // poolAmount 100000 cents shows as "1000.0" and totalIncome 500 as "5.0", each with one
        // decimal. rate 0.0825 shows as "8.25%".
        assertEquals("1000.0", text(activity, R.id.totalmoney));
        assertEquals("8.25%", text(activity, R.id.nianlihualv));
        assertEquals("5.0", text(activity, R.id.leijishouyi));
        assertEquals("5", form(next()).get("userId"));

        activity = Robolectric.buildActivity(MyPurseActivity.class).setup().get();
        idle();
        // A zero yesterday income shows a no-income text instead of a number, and rate 0.05 keeps
        // two decimals as "5.00%".
        assertEquals("暂无收益", text(activity, R.id.yesterday_shouyi));
        assertEquals("5.00%", text(activity, R.id.nianlihualv));
    }
}
