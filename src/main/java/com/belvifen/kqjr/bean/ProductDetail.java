/*
 * Wraps a single ProductVO, which stays null when the reply carries no productVO.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.ProductVO;

/**
 * Reply of the product detail request.
 */
public class ProductDetail {
    private ProductVO productVO;

    public ProductVO getProductVO() { return productVO; }
    public void setProductVO(ProductVO productVO) { this.productVO = productVO; }
}
