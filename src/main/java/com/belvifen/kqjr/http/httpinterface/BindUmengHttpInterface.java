/*
 * Describes the request that binds a device token to a user: service path, NewBaseResultBody
 * response, and the userId, deviceToken and clientType keys.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class BindUmengHttpInterface extends HttpInterface<NewBaseResultBody> {
    public static final String  userId = "userId";
    public static final String  deviceToken = "deviceToken";
    public static final String  clientType = "clientType";
   @Override
    public String getService_URI() {
        return "/openapi/user/bind/youmeng";
    }
}
