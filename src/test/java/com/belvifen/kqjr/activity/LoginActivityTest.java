package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belvifen.kqjr.AppTest;
import com.belvifen.kqjr.bean.YunYingBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.event.NeedExitUserEvent;
import com.belvifen.kqjr.event.UserLoginedEvent;
import com.belvifen.kqjr.http.AuthenticatorListener;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.YunYingHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.qishangzcgl.qishangdai.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Drives the login screen against mocked login and token endpoints. A tap sends a login call with
 * the trimmed phone, then a password-grant token call. Success saves the token, posts
 * UserLoginedEvent and finishes the activity. Other login codes toast and stay, a refused token
 * only toasts, and a failed login call posts NeedExitUserEvent. The test registers itself on the
 * default EventBus to record those events.
 */
public class LoginActivityTest extends AppTest {

    /**
     * Events received by the two subscriber methods, in arrival order.
     */
    private final List<Object> events = new ArrayList<>();
    private LoginActivity activity;

    @Subscribe
    public void on(UserLoginedEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(NeedExitUserEvent event) {
        events.add(event);
    }

    @Before
    public void open() {
        // Cleared before and after each test so no token carries over between tests.
        AuthenticatorListener.updateOAuthToken(null);
        EventBus.getDefault().register(this);
        // The phone is typed with a space on both sides; requests must carry it trimmed.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText(" 13900000001 ");
        ((EditText) activity.findViewById(R.id.login_password)).setText("secret");
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        AuthenticatorListener.updateOAuthToken(null);
    }

    private void tapLogin() {
        activity.findViewById(R.id.login_bt).performClick();
        // Replies run on the calling thread but their callbacks wait on the main looper until
        // idle.
        idle();
    }

    @Test
    public void typedLoginSavesTheUserAndCloses() throws Exception {
        reply("/api/user/login", "{\"code\":1,\"msg\":\"ok\"}");
        reply("/oauth/token", "{\"access_token\":\"t1\",\"refresh_token\":\"r1\"}");
        tapLogin();

        Map<String, String> login = form(next());
        assertEquals("13900000001", login.get("phone"));
        assertEquals("secret", login.get("password"));
        // The login form also carries clientType 2.
        assertEquals("2", login.get("clientType"));
        // The token call follows the login call and reuses the typed credentials with the password
        // grant.
        Map<String, String> token = form(next());
        assertEquals("password", token.get("grant_type"));
        assertEquals("13900000001", token.get("username"));
        assertEquals("secret", token.get("password"));
        assertEquals("t1", UserUtil.getLoginedAssetsToken());
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof UserLoginedEvent);
        assertTrue(activity.isFinishing());

        // the token is kept: a refused call renews it with its refresh token
        reply("/api/platform/show", 401, "");
        reply("/api/platform/show", "{\"code\":1}");
        // The callbacks are empty; only the calls that follow are checked.
        HttpUtil.post(activity, null, new YunYingHttpInterface() {
            public void onError(Call call, Exception e, int id) { }
            public void onResponse(BaseResultBody baseResult, YunYingBean result, int id) { }
        });
        idle();
        // Skips the refused call; the one after it is the renewal carrying the saved refresh
        // token.
        next();
        assertEquals("r1", form(next()).get("refresh_token"));
    }

    @Test
    public void loginCodesOtherThanOneToastAndStay() throws Exception {
        // Each tap takes the next reply: 9001, 400, then 5, which answers every later call.
        reply("/api/user/login", "{\"code\":9001,\"msg\":\"x\"}");
        reply("/api/user/login", "{\"code\":400,\"msg\":\"x\"}");
        reply("/api/user/login", "{\"code\":5,\"msg\":\"账号已冻结\"}");
        tapLogin();
        // 9001 toasts need_register, 400 a fixed message, and 5 the server's msg.
        assertEquals(activity.getString(R.string.need_register), ShadowToast.getTextOfLatestToast());
        tapLogin();
        assertEquals("账号或密码输入错误,请重新输入!", ShadowToast.getTextOfLatestToast());
        tapLogin();
        assertEquals("账号已冻结", ShadowToast.getTextOfLatestToast());

        // Exactly three login calls were made, and no token call.
        for (int i = 0; i < 3; i++) {
            assertTrue(next().getPath().endsWith("/api/user/login"));
        }
        assertNull(next());
        assertFalse(activity.isFinishing());
        assertTrue(events.isEmpty());
    }

    @Test
    public void refusedTokenToastsAndFailedLoginExitsTheUser() throws Exception {
        reply("/api/user/login", "{\"code\":1,\"msg\":\"ok\"}");
        // The first tap gets code 1 and the second the 500.
        reply("/api/user/login", 500, "");
        // Every token call is refused with 400.
        reply("/oauth/token", 400, "");
        tapLogin();
        // The login call passed but the token was refused: a toast, no saved user and the screen
        // stays.
        assertEquals("账号或者密码输入错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtil.isLogined());
        assertFalse(activity.isFinishing());
        assertTrue(events.isEmpty());

        tapLogin();
        // The failed login call posts a single NeedExitUserEvent.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof NeedExitUserEvent);
    }
}
