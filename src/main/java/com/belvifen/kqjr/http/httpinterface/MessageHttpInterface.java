package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.Messages;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Asks for one page of platform messages.
 */
public abstract class MessageHttpInterface extends HttpInterface<Messages> {
    @Override
    public String getService_URI() {
        return "/api/message/list";
    }
}
