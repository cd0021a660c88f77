/*
 * Holds one invitee's investment page, whose records compare by value, so contains, remove and
 * hash sets match them by content rather than identity. totalNum sits outside the page, beside
 * investList.
 */
package com.belvifen.kqjr.bean;

import java.util.List;
import java.util.Objects;

/**
 * Reply of one invitee's details: a page of the invitee's investments and the rewards they gave.
 */
public class InviteDetailListBean {
    private int totalNum;
    private InvestListBean investList;

    public int getTotalNum() { return totalNum; }
    public void setTotalNum(int totalNum) { this.totalNum = totalNum; }
    public InvestListBean getInvestList() { return investList; }
    public void setInvestList(InvestListBean investList) { this.investList = investList; }

    public static class InvestListBean {
        private int totalPages;
        private List<ContentBean> content;

        public int getTotalPages() { return totalPages; }
        public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
        public List<ContentBean> getContent() { return content; }
        public void setContent(List<ContentBean> content) { this.content = content; }

        public static class ContentBean {
            /**
             * Both amounts are longs. The record has no id, so these three fields are all that
             * tells two records apart.
             */
            private long orderAmount;
            private long rewardAmount;
            private String createTime;

            public long getOrderAmount() { return orderAmount; }
            public void setOrderAmount(long orderAmount) { this.orderAmount = orderAmount; }
            public long getRewardAmount() { return rewardAmount; }
            public void setRewardAmount(long rewardAmount) { this.rewardAmount = rewardAmount; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }

            @Override
            public boolean equals(Object o) {
                // instanceof also rejects null, so equals(null) returns false without a separate
                // check.
                if (!(o instanceof ContentBean)) return false;
                ContentBean that = (ContentBean) o;
                // For example, two records with orderAmount 10000, rewardAmount 50 and the same
                // createTime are equal even if they are two investments. A null createTime equals
                // only another null.
                return orderAmount == that.orderAmount && rewardAmount == that.rewardAmount && Objects.equals(createTime, that.createTime);
            }

            @Override
            public int hashCode() {
                // Hashes the same three fields that equals compares, so equal records get equal
                // hashes.
                return Objects.hash(orderAmount, rewardAmount, createTime);
            }
        }
    }
}
