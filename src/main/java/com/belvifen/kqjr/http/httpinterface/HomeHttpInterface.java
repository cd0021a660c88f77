package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Home;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Declares no parameter keys of its own, and responses are parsed into Home.
 */
public abstract class HomeHttpInterface extends HttpInterface<Home> {
    @Override
    public String getService_URI() {
        return "/api/home";
    }
}
