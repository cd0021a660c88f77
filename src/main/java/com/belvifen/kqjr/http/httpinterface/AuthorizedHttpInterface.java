package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.AuthorizedBean;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Asks whether the user has authorised withdrawals, by interfaceType and mobile.
 */
public abstract class AuthorizedHttpInterface extends HttpInterface<AuthorizedBean> {
    @Override
    public String getService_URI() {
        return "/api/user/authorized";
    }
}
