/*
 * Holds the home reply as two lists, the products as full ProductVO objects and the banners as
 * path and redirect pairs. Both lists stay null until their setters run.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.ProductVO;

import java.util.List;

/**
 * Reply of the home page: the listed products and the banner images.
 */
public class Home {
    private List<ProductVO> productVOs;
    private List<BannerVOsBean> bannerVOs;

    public List<ProductVO> getProductVOs() { return productVOs; }
    public void setProductVOs(List<ProductVO> productVOs) { this.productVOs = productVOs; }
    public List<BannerVOsBean> getBannerVOs() { return bannerVOs; }
    public void setBannerVOs(List<BannerVOsBean> bannerVOs) { this.bannerVOs = bannerVOs; }

    /**
     * Carries the same path and redirectUrl pair as Banner's ContentBean but has no id and no
     * equals, so two instances compare by identity.
     */
    public static class BannerVOsBean {
        private String path;
        private String redirectUrl;

        public String getPath() { return path; }
        public void setPath(String path) { this.path = path; }
        public String getRedirectUrl() { return redirectUrl; }
        public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }
    }
}
