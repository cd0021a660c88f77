/*
 * Lists products with ProductVOa's nested ContentBean type, so it reads the same short product
 * form without the page wrapper around it.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.ProductVOa;

import java.util.List;

/**
 * Reply of the list of products on sale.
 */
public class ProductListBean {
    private List<ProductVOa.InvestmentPageVOBean.ContentBean> productVOs;

    public List<ProductVOa.InvestmentPageVOBean.ContentBean> getProductVOs() { return productVOs; }
    public void setProductVOs(List<ProductVOa.InvestmentPageVOBean.ContentBean> productVOs) { this.productVOs = productVOs; }
}
