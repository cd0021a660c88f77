package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Asks for one page of the user's orders with the statuses listed in "status".
 */
public abstract class OrderRecordListHttpInterface extends HttpInterface<OrderRecord> {
    @Override
    public String getService_URI() {
        return "/api/order/list";
    }
}
