/*
 * Describes the platform show request: service path and YunYingBean as the response type.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.YunYingBean;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class YunYingHttpInterface extends HttpInterface<YunYingBean> {
    @Override
    public String getService_URI() {
        return "/api/platform/show";
    }
}
