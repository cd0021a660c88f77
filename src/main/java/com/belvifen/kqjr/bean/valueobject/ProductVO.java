/*
 * Carries one product's figures, dates and type codes as separate fields, each filled through its
 * setter. status and productShowVO can be reached both directly and through accessors; both paths
 * touch the same field, so a direct write shows in the getter. No equals is defined, so two
 * ProductVO objects compare by identity.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * One product: rates are fractions (0.085), amounts are in cents. status and productShowVO are
 * public because the detail screen reads them directly.
 */
public class ProductVO {
    /**
     * Reads 0 when the reply has no status, so 0 cannot be told apart from a missing value.
     */
    public int status;
    /**
     * Stays null when the reply lacks it, so reading productId through it needs a null check
     * first.
     */
    public ProductShowVOBean productShowVO;
    private int id;
    private String name;
    private double rate;
    private double platformAddRate;
    private int deadline;
    /**
     * targetAmount, collectedAmount, minQuota and remainAmount are longs set independently.
     * Nothing here derives remainAmount from the other two, so it holds whatever the reply sent.
     */
    private long targetAmount;
    private long collectedAmount;
    private long minQuota;
    private long remainAmount;
    /**
     * The two interest fields and type are bare int codes. This class neither names nor checks
     * their values.
     */
    private int interestTimeType;
    private int interestModeType;
    /**
     * The three dates stay strings, so ordering or comparing them depends on the format the reply
     * uses.
     */
    private String shelveDate;
    private String unshelveDate;
    private String payBackDate;
    private int type;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public ProductShowVOBean getProductShowVO() { return productShowVO; }
    public void setProductShowVO(ProductShowVOBean productShowVO) { this.productShowVO = productShowVO; }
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
    public long getMinQuota() { return minQuota; }
    public void setMinQuota(long minQuota) { this.minQuota = minQuota; }
    public long getRemainAmount() { return remainAmount; }
    public void setRemainAmount(long remainAmount) { this.remainAmount = remainAmount; }
    public int getInterestTimeType() { return interestTimeType; }
    public void setInterestTimeType(int interestTimeType) { this.interestTimeType = interestTimeType; }
    public int getInterestModeType() { return interestModeType; }
    public void setInterestModeType(int interestModeType) { this.interestModeType = interestModeType; }
    public String getShelveDate() { return shelveDate; }
    public void setShelveDate(String shelveDate) { this.shelveDate = shelveDate; }
    public String getUnshelveDate() { return unshelveDate; }
    public void setUnshelveDate(String unshelveDate) { this.unshelveDate = unshelveDate; }
    public String getPayBackDate() { return payBackDate; }
    public void setPayBackDate(String payBackDate) { this.payBackDate = payBackDate; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public static class ProductShowVOBean {
        /**
         * productId is kept apart from the outer id, and this class never compares the two.
         */
        private int productId;

        public int getProductId() { return productId; }
        public void setProductId(int productId) { this.productId = productId; }
    }
}
