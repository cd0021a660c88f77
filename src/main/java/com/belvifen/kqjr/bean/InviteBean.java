/*
 * Nests one page of invited users under beInvitedUserPage beside a reward total. Every field is
 * filled through its setter, so anything the reply leaves out stays at 0 or null.
 */
package com.belvifen.kqjr.bean;

import java.util.List;

/**
 * Reply of the invite records: one page of invited users and the total reward in cents.
 */
public class InviteBean {
    private BeInvitedUserPageBean beInvitedUserPage;
    /**
     * Kept as a double, unlike the long amounts in the investment records, so it can hold a
     * fractional part.
     */
    private double totalRewardAmount;

    public BeInvitedUserPageBean getBeInvitedUserPage() { return beInvitedUserPage; }
    public void setBeInvitedUserPage(BeInvitedUserPageBean beInvitedUserPage) { this.beInvitedUserPage = beInvitedUserPage; }
    public double getTotalRewardAmount() { return totalRewardAmount; }
    public void setTotalRewardAmount(double totalRewardAmount) { this.totalRewardAmount = totalRewardAmount; }

    public static class BeInvitedUserPageBean {
        /**
         * totalPages counts pages and total counts users. Both are plain ints that read 0 when the
         * reply omits them.
         */
        private int totalPages;
        private int total;
        private List<ContentBean> content;

        public int getTotalPages() { return totalPages; }
        public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public List<ContentBean> getContent() { return content; }
        public void setContent(List<ContentBean> content) { this.content = content; }

        public static class ContentBean {
            private int id;
            private String phone;
            /**
             * createTime stays the text the reply sent, and no date parsing happens here.
             */
            private String createTime;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
        }
    }
}
