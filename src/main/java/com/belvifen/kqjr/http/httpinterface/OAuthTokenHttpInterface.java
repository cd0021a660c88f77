package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * The token endpoint: grant_type password logs in, refresh_token renews the token.
 */
public abstract class OAuthTokenHttpInterface extends HttpInterface<OAuthToken> {
    @Override
    public String getService_URI() {
        return "/oauth/token";
    }
}
