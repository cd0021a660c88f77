/*
 * Checks that screens opened without data show their fixed title and that the title bar's left
 * button finishes them. It also checks that the product amount screen takes its title from the
 * product passed in its intent rather than from a fixed text.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvifen.kqjr.AppTest;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class NamedScreensTest extends AppTest {

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void namedScreensAreTitledAndBackClosesThem() {
        // Screens and titles are matched by index, so both lists must keep the same order and
        // length.
        List<Class<? extends Activity>> screens = Arrays.asList(NewerZoneActivity.class, MessageActivity.class, BindCardActivity.class);
        String[] titles = {"新手专区", "消息中心", "绑定银行卡"};
        for (int i = 0; i < titles.length; i++) {
            Activity activity = Robolectric.buildActivity(screens.get(i)).setup().get();
            assertEquals(titles[i], title(activity));
            activity.findViewById(R.id.title_left).performClick();
            // isFinishing becomes true once finish has been called, which is what the left title
            // button is expected to do.
            assertTrue(activity.isFinishing());
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInputAmountActivity.class);
        // The product is put into the intent as JSON, and its name becomes the title.
        BaseActivity.putJsonDataToIntent(JSON.parseObject("{\"id\":8,\"name\":\"新手标\"}", ProductVO.class), intent);
        assertEquals("新手标", title(Robolectric.buildActivity(ProductInputAmountActivity.class, intent).setup().get()));
    }
}
