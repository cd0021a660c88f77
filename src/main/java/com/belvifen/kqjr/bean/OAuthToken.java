package com.belvifen.kqjr.bean;

/**
 * Reply of the token endpoint: the access token sent with calls and the token that renews it.
 */
public class OAuthToken {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() { return access_token; }
    public void setAccess_token(String access_token) { this.access_token = access_token; }
    public String getRefresh_token() { return refresh_token; }
    public void setRefresh_token(String refresh_token) { this.refresh_token = refresh_token; }
}
