package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.InviteDetailListBean;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Asks for one page of an invitee's investments; callers send mobile, page, size and beInvitedUserId.
 */
public abstract class InviteDetailListHttpInterface extends HttpInterface<InviteDetailListBean> {
    @Override
    public String getService_URI() {
        return "/api/invite/detail";
    }
}
