package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.SystemSetting;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Declares no parameter keys of its own, and responses are parsed into SystemSetting.
 */
public abstract class SystemSettingHttpInterface extends HttpInterface<SystemSetting> {
    @Override
    public String getService_URI() {
        return "/api/system/setting";
    }
}
