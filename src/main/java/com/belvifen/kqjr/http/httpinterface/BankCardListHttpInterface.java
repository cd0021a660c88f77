package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Asks for the user's bank cards by userId.
 */
public abstract class BankCardListHttpInterface extends HttpInterface<BankList> {
    @Override
    public String getService_URI() {
        return "/api/user/bankcards";
    }
}
