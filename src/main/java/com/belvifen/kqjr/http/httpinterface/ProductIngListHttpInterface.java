package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Declares no parameter keys of its own, and responses are parsed into ProductListBean.
 */
public abstract class ProductIngListHttpInterface extends HttpInterface<ProductListBean> {
    @Override
    public String getService_URI() {
        return "/api/product/list";
    }
}
