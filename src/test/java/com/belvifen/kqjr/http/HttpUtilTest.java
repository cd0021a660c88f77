/*
 * Calls HttpUtil.post with callbacks that write each event to log, then checks the form fields
 * sent and the callbacks that ran. No path is passed: the YunYing callback is answered at
 * /api/platform/show and the account callback at /api/user/account. One test covers default fields
 * and parameter handling, one a body that is not JSON, and one how a 401 or 400 makes HttpUtil
 * fetch a new OAuth token with the stored refresh token and send the call again.
 */
package com.belvifen.kqjr.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.belvifen.kqjr.AppTest;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.YunYingBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.YunYingHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.qishangzcgl.qishangdai.Application;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.mockwebserver.RecordedRequest;

public class HttpUtilTest extends AppTest {

    private static final String YUNYING = "{\"code\":1,\"msg\":\"ok\",\"userTotal\":\"12\",\"orderTotal\":\"34\",\"totalAmount\":\"123456\"}";

    /**
     * Holds callback events in the order they ran, so a whole sequence can be compared at once.
     */
    private final List<String> log = new ArrayList<>();

    private YunYingHttpInterface yunYing() {
        return new YunYingHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                log.add("error " + e.getMessage());
            }

            @Override
            public void onResponse(BaseResultBody baseResult, YunYingBean result, int id) {
                log.add(baseResult.getCode() + " " + baseResult.getMsg() + " " + result.getUserTotal() + " " + result.getTotalAmount());
            }

            @Override
            public void onGetString(String string, int id) {
                log.add("string " + string);
            }
        };
    }

    @Test
    public void sendsDeviceFieldsAndCallerParamsAndParsesTheReply() throws Exception {
        reply("/api/platform/show", YUNYING);
        // The null userId is expected to be sent as an empty string, not dropped.
        HttpUtil.post(Application.getInstance(), new HttpParam().put("channel", "mine").put("userId", null), yunYing());
        idle();

        RecordedRequest request = next();
        assertTrue(request.getPath().endsWith("/api/platform/show"));
        Map<String, String> form = form(request);
        assertEquals("ANDROID_VERSION", form.get("rom"));
        assertEquals(Build.VERSION.RELEASE, form.get("romVersion"));
        assertEquals("1.0", form.get("versionName"));
        assertEquals("1", form.get("version"));
        assertEquals("mine", form.get("channel"));
        assertEquals("", form.get("userId"));
        // Six fields in all: the four device and app fields HttpUtil adds, plus the caller's two.
        assertEquals(6, form.size());
        // onGetString gets the raw body before onResponse gets the parsed bean, and totalAmount
        // comes through as the string 123456 unchanged.
        assertEquals("[string " + YUNYING + ", 1 ok 12 123456]", log.toString());
    }

    @Test
    public void bodyThatDoesNotParseReachesOnError() throws Exception {
        reply("/api/platform/show", "not json");
        // With null params only the default fields go out, channel among them as official.
        HttpUtil.post(Application.getInstance(), null, yunYing());
        idle();

        assertEquals("official", form(next()).get("channel"));
        assertEquals(2, log.size());
        assertEquals("string not json", log.get(0));
        // A body that fails to parse still reaches onGetString first, then onError instead of
        // onResponse.
        assertTrue(log.get(1), log.get(1).startsWith("error (Json Object) parsed failure!"));
    }

    @Test
    public void refusedCallGetsNewTokenAndIsSentAgain() throws Exception {
        // Stores a token holding only refresh token r1, the one HttpUtil should send when a call
        // is refused; login saves user 7 with access token a1.
        OAuthToken kept = new OAuthToken();
        kept.setRefresh_token("r1");
        AuthenticatorListener.updateOAuthToken(kept);
        login("7", "a1");
        // The token reply is queued first, yet the first request goes to /api/user/account and
        // meets the 401, so each path's replies are used in their own order.
        reply("/oauth/token", "{\"access_token\":\"a2\",\"refresh_token\":\"r2\"}");
        reply("/api/user/account", 401, "");
        reply("/api/user/account", "{\"code\":1,\"msg\":\"ok\",\"userVO\":{\"uuid\":\"u-9\"}}");
        HttpUtil.post(Application.getInstance(), new HttpParam().put("userId", "7").put("access_token", "a1"), new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                log.add("error " + e.getMessage());
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                log.add(baseResult.getCode() + " " + result.getUserVO().getUuid());
            }
        });
        idle();

        assertEquals("a1", form(next()).get("access_token"));
        // After the 401 comes a refresh_token grant with r1, then the same call resent with a2 in
        // place of a1 and userId kept.
        Map<String, String> token = form(next());
        assertEquals("refresh_token", token.get("grant_type"));
        assertEquals("r1", token.get("refresh_token"));
        RecordedRequest again = next();
        assertTrue(again.getPath().endsWith("/api/user/account"));
        Map<String, String> form = form(again);
        assertEquals("a2", form.get("access_token"));
        assertEquals("7", form.get("userId"));
        // One post fires both callbacks, onError for the 401 and onResponse for the resend;
        // contains leaves their order open.
        assertTrue(log.contains("1 u-9"));
        assertTrue(log.contains("error request failed , reponse's code is : 401"));
        assertEquals(2, log.size());
        Table_user saved = UserUtil.getLoginedUser();
        // The logged-in user is saved with the new access token, keeping its id and phone.
        assertEquals("a2 7 13800000000", saved.getAccess_token() + " " + saved.getUserId() + " " + saved.getPhone());

        // a 400 to a caller that sent no access_token: the new token is fetched, the params stay
        log.clear();
        reply("/api/platform/show", 400, "");
        reply("/api/platform/show", YUNYING);
        HttpUtil.post(Application.getInstance(), null, yunYing());
        idle();

        // Skips the first /api/platform/show request, the one answered with 400.
        next();
        // This refresh sends r2 from the earlier token reply, so that reply's refresh token was
        // stored.
        assertEquals("r2", form(next()).get("refresh_token"));
        // The resend carries no access_token because the caller sent none, and no further request
        // follows.
        assertFalse(form(next()).containsKey("access_token"));
        assertNull(next());
        assertTrue(log.contains("1 ok 12 123456"));
        assertTrue(log.contains("error request failed , reponse's code is : 400"));
        // Clears the token set through the static updateOAuthToken so it does not carry into later
        // tests.
        AuthenticatorListener.updateOAuthToken(null);
    }
}
