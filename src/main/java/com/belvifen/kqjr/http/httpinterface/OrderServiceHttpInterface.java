/*
 * Describes the electronic contract request for an order. It gives the service path and declares
 * ServiceBean as the response type. It also holds constants that name each parameter key the
 * caller puts into HttpParam, such as amount, borrowId, company, platform, rate and date fields.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ServiceBean;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class OrderServiceHttpInterface extends HttpInterface<ServiceBean> {
    public static final String amount = "amount";
    public static final String borrowId = "borrowId";
    public static final String companyAddress = "companyAddress";
    public static final String companyName = "companyName";
    public static final String deadline = "deadline";
    public static final String endDateStr = "endDateStr";
    public static final String orderFormId = "orderFormId";
    public static final String platformAddRate = "platformAddRate";
    public static final String platformName = "platformName";
    public static final String rate = "rate";
    public static final String signDateStr = "signDateStr";
    public static final String startDateStr = "startDateStr";
    public static final String userName = "userName";
    public static final String userPhone = "userPhone";

    @Override
    public String getService_URI() {
        // This path has no leading slash, and build_url appends it directly after the fixed base.
        return "esign/electronic/contract";
    }
}
