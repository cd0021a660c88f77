/*
 * Checks the product detail screen in stages. open builds an unstarted controller whose intent
 * carries a type, the product id "8" and the product as JSON, filled from a template whose status
 * each test sets. Creating the activity draws that product at once; resuming fetches the product
 * again and redraws it from the reply. What the buy button does depends on login and on the
 * account reply fetched when the screen resumes, so the last test steps through those replies with
 * pause and resume.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvifen.kqjr.AppTest;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

public class ProductDetailActivityTest extends AppTest {

    /**
     * All amounts are in cents: targetAmount 1000000 is 10000 yuan, collectedAmount 250000 is 25%
     * of it, minQuota 10000 is 100 and remainAmount 750000 is 7500.
     */
    private static final String PRODUCT = "{\"id\":8,\"type\":1,\"name\":\"新手标\",\"rate\":0.085,\"deadline\":30,\"targetAmount\":1000000,"
            + "\"collectedAmount\":250000,\"minQuota\":10000,\"remainAmount\":750000,\"payBackDate\":\"2024-06-30 12:00\",\"status\":%d}";

    /** Built as the home tab starts it. */
    private static ActivityController<ProductDetailActivity> open(int type, int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("type", type).putExtra("product_id", "8");
        // The product goes into the intent as JSON, so the screen can draw it before any request.
        BaseActivity.putJsonDataToIntent(JSON.parseObject(String.format(PRODUCT, status), ProductVO.class), intent);
        return Robolectric.buildActivity(ProductDetailActivity.class, intent);
    }

    private static String text(ProductDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void drawsTheProductThenTheServersAndOpensItsRows() throws Exception {
        reply("/api/product/detail", "{\"code\":1,\"msg\":\"ok\",\"productVO\":{\"id\":8,\"name\":\"新手标二期\",\"rate\":0.09,\"deadline\":60,"
                + "\"targetAmount\":1000000,\"collectedAmount\":500000,\"minQuota\":10000,\"remainAmount\":500000,\"payBackDate\":\"2024-07-31 12:00\"}}");
        // Only create is run, so the checks that follow come from the intent's product alone.
        ActivityController<ProductDetailActivity> controller = open(1, 0).create();
        ProductDetailActivity activity = controller.get();
        assertEquals("新手标", text(activity, R.id.tv_project_name));
        assertEquals("8.5%", text(activity, R.id.textView_product_rate));
        // 250000 of 1000000 collected shows as "25.00%". The remaining 750000 cents shows as
        // "7500" with no decimals, and payBackDate shows only its date.
        assertEquals("25.00%", text(activity, R.id.yitou));
        assertEquals("7500", text(activity, R.id.tv_sheng_money));
        assertEquals("10000", text(activity, R.id.intotal));
        assertEquals("100", text(activity, R.id.atleast));
        assertEquals("2024-06-30", text(activity, R.id.tv_hui_time));
        // Type 1 with status 0 keeps the buy button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_buy).getVisibility());

        // Resuming sends the detail request; other requests made on start are read past until it
        // is found.
        controller.start().resume();
        idle();
        RecordedRequest request = next();
        while (!request.getPath().endsWith("/api/product/detail")) {
            request = next();
        }
        assertEquals("8", form(request).get("productId"));
        // The server's product replaces the intent's one: its name goes to the title bar, rate
        // 0.09 shows "9.0%", 500000 of 1000000 shows "50.00%" and the 500000 left shows "5000".
        assertEquals("新手标二期", text(activity, R.id.title_text));
        assertEquals("9.0%", text(activity, R.id.textView_product_rate));
        assertEquals("50.00%", text(activity, R.id.yitou));
        assertEquals("60", text(activity, R.id.deadline));
        assertEquals("5000", text(activity, R.id.tv_sheng_money));

        activity.findViewById(R.id.xiangmuxiangqing).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProdectWebActivity.class.getName(), web.getComponent().getClassName());
        // Flag 1 is the project details page and Flag 2 the guarantees page, each with the product
        // id in the url.
        assertEquals(1, web.getIntExtra("Flag", 0));
        assertTrue(web.getStringExtra("url").endsWith("/product/details?productId=8"));
        activity.findViewById(R.id.zijinbaozhang).performClick();
        web = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, web.getIntExtra("Flag", 0));
        assertTrue(web.getStringExtra("url").endsWith("/product/safty?productId=8"));
        activity.findViewById(R.id.touzijilu).performClick();
        assertEquals(InvestmentRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soldOutTypesHideTheBuyButtonAndStatusColoursTheHeader() {
        // Type 2 hides the buy button, and the progress text becomes the sold-out label in grey.
        ProductDetailActivity sold = open(2, 0).setup().get();
        assertEquals(View.GONE, sold.findViewById(R.id.button_buy).getVisibility());
        assertEquals("已售罄", text(sold, R.id.yitou));
        assertEquals(0xff666666, ((TextView) sold.findViewById(R.id.yitou)).getCurrentTextColor());
        // Status 0 colours the header strip red.
        assertEquals(0xffd32f2f, ((ColorDrawable) sold.findViewById(R.id.header_bottom).getBackground()).getColor());

        ProductDetailActivity other = open(3, -1).setup().get();
        assertEquals(View.GONE, other.findViewById(R.id.button_buy).getVisibility());
        assertEquals("已售罄", text(other, R.id.yitou));
        // Status -1 colours the header strip light grey instead.
        assertEquals(0xffd6d6d6, ((ColorDrawable) other.findViewById(R.id.header_bottom).getBackground()).getColor());
    }

    @Test
    public void buyChecksLoginThenAttestationThenTheAccount() {
        // The four account replies are used in order: two with attestation 0, one with no userVO,
        // and one with attestation 1.
        String attested = "{\"code\":1,\"msg\":\"ok\",\"userVO\":{\"attestation\":%d}}";
        reply("/api/user/account", String.format(attested, 0));
        reply("/api/user/account", String.format(attested, 0));
        reply("/api/user/account", "{\"code\":1,\"msg\":\"ok\"}");
        reply("/api/user/account", String.format(attested, 1));
        // setup runs through resume, so the screen is ready for taps.
        ActivityController<ProductDetailActivity> controller = open(1, 0).setup();
        ProductDetailActivity activity = controller.get();
        idle();
        View buy = activity.findViewById(R.id.button_buy);

        // Without a login, the tap opens the login screen.
        buy.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login("u1", "t1");
        // Each later tap waits a second first, the same spacing the home tests use for their
        // rate-limited buttons.
        SystemClock.sleep(1000);
        buy.performClick();
        // With attestation 0 a dialog appears, and its positive button leads to binding a card.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(BindCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Pausing and resuming fetches the account again, so the next tap sees the next reply.
        controller.pause().resume();
        idle();
        SystemClock.sleep(1000);
        buy.performClick();
        // A reply without userVO shows the login-error toast instead of opening anything.
        assertEquals("登录信息有误,请退出后重新登录!", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        idle();
        SystemClock.sleep(1000);
        buy.performClick();
        Intent amount = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductInputAmountActivity.class.getName(), amount.getComponent().getClassName());
        // With attestation 1 the amount screen opens and receives the same product as JSON.
        assertEquals("新手标", JSON.parseObject(amount.getStringExtra("json_data"), ProductVO.class).getName());
    }
}
