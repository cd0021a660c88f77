/*
 * Holds the short product form in a page under investmentPageVO, whose content type
 * ProductListBean reuses. Unlike ProductVO, an entry carries no dates, minQuota or interest codes.
 * Its status sits one level down in productEasyStatus rather than in a plain int, and the page has
 * no totalPages field.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * A page of products in the short form of the product list; rates are fractions, amounts cents.
 */
public class ProductVOa {
    private InvestmentPageVOBean investmentPageVO;

    public InvestmentPageVOBean getInvestmentPageVO() { return investmentPageVO; }
    public void setInvestmentPageVO(InvestmentPageVOBean investmentPageVO) { this.investmentPageVO = investmentPageVO; }

    public static class InvestmentPageVOBean {
        /**
         * content stays null when the reply has none, so it needs a null check before it is looped
         * over.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() { return content; }
        public void setContent(List<ContentBean> content) { this.content = content; }

        public static class ContentBean {
            private int id;
            private String name;
            private double rate;
            private double platformAddRate;
            private int deadline;
            private long targetAmount;
            private long collectedAmount;
            /**
             * The three amounts arrive separately; remainAmount is not computed here from
             * targetAmount and collectedAmount.
             */
            private long remainAmount;
            /**
             * Null when the reply omits the status object, so getValue can only be reached after a
             * null check on this field.
             */
            private ProductEasyStatusBean productEasyStatus;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public double getRate() { return rate; }
            public void setRate(double rate) { this.rate = rate; }
            public double getPlatformAddRate() { return platformAddRate; }
            public void setPlatformAddRate(double platformAddRate) { this.platformAddRate = platformAddRate; }
            public int getDeadline() { return deadline; }
            public void setDeadline(int deadline) { this.deadline = deadline; }
            public long getTargetAmount() { return targetAmount; }
            public void setTargetAmount(long targetAmount) { this.targetAmount = targetAmount; }
            public long getCollectedAmount() { return collectedAmount; }
            public void setCollectedAmount(long collectedAmount) { this.collectedAmount = collectedAmount; }
            public long getRemainAmount() { return remainAmount; }
            public void setRemainAmount(long remainAmount) { this.remainAmount = remainAmount; }
            public ProductEasyStatusBean getProductEasyStatus() { return productEasyStatus; }
            public void setProductEasyStatus(ProductEasyStatusBean productEasyStatus) { this.productEasyStatus = productEasyStatus; }

            public static class ProductEasyStatusBean {
                /**
                 * An int that reads 0 when the status object is present but has no value.
                 */
                private int value;

                public int getValue() { return value; }
                public void setValue(int value) { this.value = value; }
            }
        }
    }
}
