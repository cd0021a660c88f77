/*
 * Checks the invite screen. It loads share settings and then the logged-in user's account. Its
 * share button opens a chooser whose text joins two settings and the register URL with the account
 * uuid filled in. When the URL setting is absent and no user is saved, no account call is made and
 * sharing only toasts a failure.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvifen.kqjr.AppTest;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class InviteActivityTest extends AppTest {

    private static final String ACCOUNT = "{\"code\":1,\"msg\":\"ok\",\"userVO\":{\"uuid\":\"U77\",\"phone\":\"13911112222\"}}";

    @Test
    public void sharesTheLinkMadeFromTheTemplateAndTheUuid() throws Exception {
        // The account call must carry this userId.
        login("9", "tok");
        reply("/api/system/setting", "{\"code\":1,\"msg\":\"ok\",\"sysParamVOs\":["
                + "{\"code\":\"share_title_Android\",\"value\":\"来理财\"},"
                + "{\"code\":\"share_content_text_Android\",\"value\":\"送你\"},"
                + "{\"code\":\"share_content_text_Android2\",\"value\":\"红包\"},"
                + "{\"code\":\"InvateUserRegisterURL\",\"value\":\"http://h/reg?code={invateCode}&from=app\"}]}");
        reply("/api/user/account", ACCOUNT);
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        idle();
        // The settings call comes first and the account call second.
        assertTrue(next().getPath().endsWith("/api/system/setting"));
        assertEquals("9", form(next()).get("userId"));

        activity.findViewById(R.id.bt).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("来理财", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The two content settings joined by "%", then a space, then the URL template with
        // {invateCode} replaced by uuid U77.
        assertEquals("送你%红包 http://h/reg?code=U77&from=app", send.getStringExtra(Intent.EXTRA_TEXT));

        // The record entry opens InviteRecordActivity.
        activity.findViewById(R.id.al_yaoqing).performClick();
        assertEquals(InviteRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void asksNoAccountAndSharesNothingWithoutTheUrlTemplate() throws Exception {
        // Settings without the InvateUserRegisterURL entry, and no user saved in this test.
        reply("/api/system/setting", "{\"code\":1,\"msg\":\"ok\",\"sysParamVOs\":[{\"code\":\"share_title_Android\",\"value\":\"T\"},{\"code\":\"other\",\"value\":\"x\"}]}");
        reply("/api/user/account", ACCOUNT);
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        idle();
        assertTrue(next().getPath().endsWith("/api/system/setting"));
        // No account call follows the settings call.
        assertNull(next());
        activity.findViewById(R.id.bt).performClick();
        // The share click starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请求失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
