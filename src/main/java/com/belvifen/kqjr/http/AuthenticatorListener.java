package com.belvifen.kqjr.http;

import com.alibaba.fastjson.JSON;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.utils.UserUtil;
import com.qishangzcgl.qishangdai.Application;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the OAuth token of the login and, when a call is refused, trades its refresh token for a
 * new one at the token endpoint of the same server.
 */
public class AuthenticatorListener {
    private static OAuthToken oAuthToken;

    public static void updateOAuthToken(OAuthToken token) {
        oAuthToken = token;
    }

    /**
     * Runs on okhttp's thread and blocks. Returns the new token, now kept and saved as the logged-in
     * user's access token, or null when there is no refresh token or the endpoint refuses it.
     */
    public OAuthToken authenticate(Response response) throws IOException {
        if (oAuthToken == null || oAuthToken.getRefresh_token() == null) {
            return null;
        }
        Request request = new Request.Builder()
                .url(response.request().url().newBuilder().encodedPath("/oauth/token").query(null).build())
                .post(new FormBody.Builder()
                        .add("client_id", "YOUR_CLIENT_ID")
                        .add("client_secret", "YOUR_CLIENT_SECRET")
                        .add("grant_type", "refresh_token")
                        .add("refresh_token", oAuthToken.getRefresh_token())
                        .build())
                .build();
        try (Response tokenResponse = Application.getInstance().okHttpClient.newCall(request).execute()) {
            if (!tokenResponse.isSuccessful()) {
                return null;
            }
            OAuthToken token = JSON.parseObject(tokenResponse.body().string(), OAuthToken.class);
            updateOAuthToken(token);
            Table_user user = UserUtil.getLoginedUser();
            if (user != null) {
                user.setAccess_token(token.getAccess_token());
                UserUtil.SaveAndUpdateUser(user);
            }
            return token;
        }
    }
}
