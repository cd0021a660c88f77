package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Withdraws an amount in cents for userId; only the reply's status is read.
 */
public abstract class WithdrawlHttpInterface extends HttpInterface<NewBaseResultBody> {
    @Override
    public String getService_URI() {
        return "/api/user/withdraw";
    }
}
