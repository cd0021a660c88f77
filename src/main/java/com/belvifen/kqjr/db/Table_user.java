/*
 * Holds one row of the user table as plain fields; UserUtil fills it from a cursor and writes it
 * back, and AuthenticatorListener puts a renewed access_token into it before saving.
 */
package com.belvifen.kqjr.db;

/**
 * The logged-in user, the one row of the user table.
 */
public class Table_user {
    private String phone;
    private String userId;
    private String access_token;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
