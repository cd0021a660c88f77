package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Asks for the user's account; callers send userId and access_token.
 */
public abstract class AccountInfoHttpInterface extends HttpInterface<UserVOAndpPropetryVO> {
    @Override
    public String getService_URI() {
        return "/api/user/account";
    }
}
