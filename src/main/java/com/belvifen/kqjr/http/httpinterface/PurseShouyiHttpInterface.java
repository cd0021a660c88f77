package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.PurseShouyi;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Asks for the user's purse and incomes by userId.
 */
public abstract class PurseShouyiHttpInterface extends HttpInterface<PurseShouyi> {
    @Override
    public String getService_URI() {
        return "/api/user/purse";
    }
}
