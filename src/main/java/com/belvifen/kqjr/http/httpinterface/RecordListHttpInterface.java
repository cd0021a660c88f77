package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Asks for the investment records of one product by productId.
 */
public abstract class RecordListHttpInterface extends HttpInterface<InvestmentInfoVO> {
    @Override
    public String getService_URI() {
        return "/api/product/records";
    }
}
