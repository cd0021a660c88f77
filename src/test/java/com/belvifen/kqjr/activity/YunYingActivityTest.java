/*
 * Checks the platform statistics screen. The counts in the reply are shown as they come, while
 * totalAmount, a string of cents, is shown in yuan with two decimals.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belvifen.kqjr.AppTest;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class YunYingActivityTest extends AppTest {

    @Test
    public void showsTotalsAndTheAmountInCentsWithItsDecimalPoint() throws Exception {
        reply("/api/platform/show", "{\"code\":1,\"msg\":\"ok\",\"userTotal\":\"1024\",\"orderTotal\":\"512\",\"totalAmount\":\"1234567\"}");
        YunYingActivity activity = Robolectric.buildActivity(YunYingActivity.class).setup().get();
        idle();

        assertEquals("1024", ((TextView) activity.findViewById(R.id.renshu)).getText().toString());
        assertEquals("512", ((TextView) activity.findViewById(R.id.bishu)).getText().toString());
        // "1234567" cents becomes "12345.67": the point is placed two digits from the right.
        assertEquals("12345.67", ((TextView) activity.findViewById(R.id.id1)).getText().toString());
        assertTrue(next().getPath().endsWith("/api/platform/show"));
    }

    @Test
    public void showsAnAmountUnderOneYuan() {
        reply("/api/platform/show", "{\"code\":1,\"msg\":\"ok\",\"userTotal\":\"0\",\"orderTotal\":\"0\",\"totalAmount\":\"5\"}");
        YunYingActivity activity = Robolectric.buildActivity(YunYingActivity.class).setup().get();
        idle();
        // With a single digit, "5" cents, a leading zero is added to show "0.05".
        assertEquals("0.05", ((TextView) activity.findViewById(R.id.id1)).getText().toString());
    }
}
