package com.belvifen.kqjr.bean.valueobject;

/**
 * Reply of the authorisation check: "1" when the user has authorised withdrawals, "2" when not yet.
 */
public class AuthorizedBean {
    private String isAuthorized;

    public String getIsAuthorized() { return isAuthorized; }
    public void setIsAuthorized(String isAuthorized) { this.isAuthorized = isAuthorized; }
}
