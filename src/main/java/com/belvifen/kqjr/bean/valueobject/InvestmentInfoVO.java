/*
 * Nests one page of a product's investment records under investmentPageVO, with totalPages beside
 * the content list. The records define no equals, so two parses of the same record compare by
 * identity, unlike Banner or Messages entries.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * Reply of one page of a product's investment records.
 */
public class InvestmentInfoVO {
    private InvestmentPageVOBean investmentPageVO;

    public InvestmentPageVOBean getInvestmentPageVO() { return investmentPageVO; }
    public void setInvestmentPageVO(InvestmentPageVOBean investmentPageVO) { this.investmentPageVO = investmentPageVO; }

    public static class InvestmentPageVOBean {
        private int totalPages;
        private List<ContentBean> content;

        public int getTotalPages() { return totalPages; }
        public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
        public List<ContentBean> getContent() { return content; }
        public void setContent(List<ContentBean> content) { this.content = content; }

        public static class ContentBean {
            /**
             * blurPhone is kept exactly as the reply sent it, and nothing here changes it.
             */
            private String blurPhone;
            /**
             * orderAmount is a long, while paymentTime stays the text the reply sent, with no date
             * parsing here. Unset fields read 0 and null.
             */
            private long orderAmount;
            private String paymentTime;

            public String getBlurPhone() { return blurPhone; }
            public void setBlurPhone(String blurPhone) { this.blurPhone = blurPhone; }
            public long getOrderAmount() { return orderAmount; }
            public void setOrderAmount(long orderAmount) { this.orderAmount = orderAmount; }
            public String getPaymentTime() { return paymentTime; }
            public void setPaymentTime(String paymentTime) { this.paymentTime = paymentTime; }
        }
    }
}
