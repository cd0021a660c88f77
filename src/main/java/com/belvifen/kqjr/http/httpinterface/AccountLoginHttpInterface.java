package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Login;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Logs the user in with phone, password and code; only the reply's status is read.
 */
public abstract class AccountLoginHttpInterface extends HttpInterface<Login> {
    @Override
    public String getService_URI() {
        return "/api/user/login";
    }
}
