/*
 * Describes the fund image banner request: service path, Banner as the response type, and key
 * names for the index and size params.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.Banner;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class BannerHttpInterface extends HttpInterface<Banner> {


    public static final String page = "index";
    public static final String size = "size";

    @Override
    public String getService_URI() {
        return "/api/image/fund";
    }
}
