package com.belvifen.kqjr.bean;

/**
 * Reply of the platform data: user and order totals, and the amount in cents as a digit string.
 */
public class YunYingBean {
    private int code;
    private String userTotal;
    private String orderTotal;
    private String totalAmount;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getUserTotal() { return userTotal; }
    public void setUserTotal(String userTotal) { this.userTotal = userTotal; }
    public String getOrderTotal() { return orderTotal; }
    public void setOrderTotal(String orderTotal) { this.orderTotal = orderTotal; }
    public String getTotalAmount() { return totalAmount; }
    public void setTotalAmount(String totalAmount) { this.totalAmount = totalAmount; }
}
