package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.More;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Asks for the more page by userId and access_token; only the reply's status is read.
 */
public abstract class MorePageHttpInterface extends HttpInterface<More> {
    @Override
    public String getService_URI() {
        return "/api/more";
    }
}
