/*
 * Checks the three web screens. open aims the given extras at a screen, builds it and asserts that
 * its WebView loaded the url. The tests then check the title each extra gives and how back
 * behaves.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvifen.kqjr.AppTest;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebPagesTest extends AppTest {

    private static Activity open(Class<? extends Activity> screen, Intent extras) {
        // setClass turns the extras-only intent into one aimed at the screen under test.
        Activity activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        assertEquals("http://x/page", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        return activity;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void prodectWebLoadsTheUrlUnderTheTitleOfItsFlag() {
        // The index of each title is the Flag value that selects it.
        String[] titles = {"示例金服", "项目详情", "资金保障", "限额说明", "示例金服注册及服务协议", "借款及服务协议"};
        for (int flag = 0; flag < titles.length; flag++) {
            Intent intent = new Intent().putExtra("url", "http://x/page").putExtra("Flag", flag);
            assertEquals(titles[flag], title(open(ProdectWebActivity.class, intent)));
        }
    }

    @Test
    public void prodectWebBackGoesBackInThePageFirst() {
        Activity activity = open(ProdectWebActivity.class, new Intent().putExtra("url", "http://x/page"));
        // The page was followed to a link inside it.
        shadowOf((WebView) activity.findViewById(R.id.webView)).pushEntryToHistory("http://x/page");
        shadowOf((WebView) activity.findViewById(R.id.webView)).pushEntryToHistory("http://x/link");
        activity.findViewById(R.id.title_left).performClick();
        // One goBack was made and the screen stays open.
        assertEquals(1, shadowOf((WebView) activity.findViewById(R.id.webView)).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.title_left).performClick();
        // The second press finishes the screen rather than going back again.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webAndStoreLoadTheUrl() {
        Intent titled = new Intent().putExtra("url", "http://x/page").putExtra("title", "合同");
        assertEquals("合同", title(open(WebActivity.class, titled)));
        // Without a title extra, the title is empty.
        assertEquals("", title(open(WebActivity.class, new Intent().putExtra("url", "http://x/page"))));
        // StoreActivity gets no title check; open still asserts that it loaded the url.
        open(StoreActivity.class, new Intent().putExtra("url", "http://x/page"));
    }
}
