/*
 * Checks the product's investment record list: the first load, a refresh that must not add a
 * second footer, and an empty refresh that leaves only the footer over the no-data background.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvifen.kqjr.AppTest;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InvestmentRecordActivityTest extends AppTest {

    private static final String ROWS = "{\"code\":1,\"msg\":\"ok\",\"investmentPageVO\":{\"totalPages\":1,\"content\":["
            + "{\"blurPhone\":\"138****0001\",\"orderAmount\":123400,\"paymentTime\":\"2024-06-01 10:00\"},"
            + "{\"blurPhone\":\"139****0002\",\"orderAmount\":50000,\"paymentTime\":\"2024-06-02 11:00\"}]}}";

    @Test
    public void listsTheProductsRecordsWithOneFooter() throws Exception {
        // Static field set before the activity starts, which sends it as productId.
        ProductDetailActivity.product_id = "8";
        // The first load and the first refresh each get two rows; the second refresh gets the
        // empty page, which keeps answering.
        reply("/api/product/records", ROWS);
        reply("/api/product/records", ROWS);
        reply("/api/product/records", "{\"code\":1,\"msg\":\"ok\",\"investmentPageVO\":{\"totalPages\":0,\"content\":[]}}");
        InvestmentRecordActivity activity = Robolectric.buildActivity(InvestmentRecordActivity.class).setup().get();
        idle();

        assertEquals("8", form(next()).get("productId"));
        ListView list = (ListView) activity.findViewById(R.id.mylistview1);
        // Two rows plus the footer view.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("138****0001", ((TextView) row.findViewById(R.id.person)).getText().toString());
        // orderAmount 123400 shows as 1234, so the amount is divided by 100.
        assertEquals("1234", ((TextView) row.findViewById(R.id.jine)).getText().toString());
        assertEquals("2024-06-01 10:00", ((TextView) row.findViewById(R.id.investdate)).getText().toString());

        pull(activity.findViewById(R.id.SpringView), true);
        // After the refresh, the SpringView child at index 1 is hidden again.
        assertEquals(View.GONE, ((ViewGroup) activity.findViewById(R.id.SpringView)).getChildAt(1).getVisibility());
        assertEquals(1, list.getFooterViewsCount());
        assertEquals(3, list.getAdapter().getCount());

        pull(activity.findViewById(R.id.SpringView), true);
        // Only the footer is left.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(R.mipmap.zanwushuju, shadowOf(list.getBackground()).getCreatedFromResId());
    }
}
