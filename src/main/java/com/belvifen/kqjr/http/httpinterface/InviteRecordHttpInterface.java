package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.InviteBean;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Asks for the users that the caller's mobile has invited.
 */
public abstract class InviteRecordHttpInterface extends HttpInterface<InviteBean> {
    @Override
    public String getService_URI() {
        return "/api/invite/record";
    }
}
