/*
 * Nests one page of orders under orderFormVOs, beside an overall totalAmount. Each order holds a
 * user part and a product part, and the product part holds a borrow part. Every level from the
 * order down defines equals and hashCode over all its fields, so comparing two orders walks the
 * whole tree, and two parses of the same order come out equal.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;
import java.util.Objects;

/**
 * Reply of the user's orders: the total amount in cents and one page of orders. Orders compare by
 * value, so a page fetched twice adds no duplicate.
 */
public class OrderRecord {
    /**
     * Held as an int, while each order's own amounts are longs.
     */
    private int totalAmount;
    private OrderFormVOsBean orderFormVOs;

    public int getTotalAmount() { return totalAmount; }
    public void setTotalAmount(int totalAmount) { this.totalAmount = totalAmount; }
    public OrderFormVOsBean getOrderFormVOs() { return orderFormVOs; }
    public void setOrderFormVOs(OrderFormVOsBean orderFormVOs) { this.orderFormVOs = orderFormVOs; }

    public static class OrderFormVOsBean {
        /**
         * totalPages comes from the reply and reads 0 when it is absent.
         */
        private int totalPages;
        private List<ContentBean> content;

        public int getTotalPages() { return totalPages; }
        public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
        public List<ContentBean> getContent() { return content; }
        public void setContent(List<ContentBean> content) { this.content = content; }

        public static class ContentBean {
            private int id;
            /**
             * productId is a plain int kept beside the nested productVO. Nothing here checks that
             * the two describe the same product.
             */
            private int productId;
            private long orderAmount;
            private long profit;
            private String createTime;
            private UserVOBean userVO;
            private ProductVOBean productVO;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public int getProductId() { return productId; }
            public void setProductId(int productId) { this.productId = productId; }
            public long getOrderAmount() { return orderAmount; }
            public void setOrderAmount(long orderAmount) { this.orderAmount = orderAmount; }
            public long getProfit() { return profit; }
            public void setProfit(long profit) { this.profit = profit; }
            public String getCreateTime() { return createTime; }
            public void setCreateTime(String createTime) { this.createTime = createTime; }
            public UserVOBean getUserVO() { return userVO; }
            public void setUserVO(UserVOBean userVO) { this.userVO = userVO; }
            public ProductVOBean getProductVO() { return productVO; }
            public void setProductVO(ProductVOBean productVO) { this.productVO = productVO; }

            @Override
            public boolean equals(Object o) {
                if (!(o instanceof ContentBean)) return false;
                ContentBean that = (ContentBean) o;
                // Compares the primitives first, so a mismatched id or amount returns false before
                // any nested object is compared. For example, two orders with id 12, productId 4,
                // orderAmount 500000, profit 4250 and the same createTime still differ if their
                // userVO phones differ.
                return id == that.id && productId == that.productId && orderAmount == that.orderAmount && profit == that.profit
                        && Objects.equals(createTime, that.createTime) && Objects.equals(userVO, that.userVO) && Objects.equals(productVO, that.productVO);
            }

            @Override
            public int hashCode() {
                // Hashes the same seven fields. The nested hashCode overrides keep this in line
                // with equals, because without them a re-parsed userVO would hash by identity.
                return Objects.hash(id, productId, orderAmount, profit, createTime, userVO, productVO);
            }

            /**
             * Compared by value so that ContentBean.equals can match user parts from separate
             * parses.
             */
            public static class UserVOBean {
                private String realname;
                private String phone;

                public String getRealname() { return realname; }
                public void setRealname(String realname) { this.realname = realname; }
                public String getPhone() { return phone; }
                public void setPhone(String phone) { this.phone = phone; }

                @Override
                public boolean equals(Object o) {
                    if (!(o instanceof UserVOBean)) return false;
                    UserVOBean that = (UserVOBean) o;
                    // A null realname or phone matches only another null in the same field.
                    return Objects.equals(realname, that.realname) && Objects.equals(phone, that.phone);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(realname, phone);
                }
            }

            public static class ProductVOBean {
                private String name;
                /**
                 * The rates are boxed for Objects.equals below, which compares Double values
                 * exactly: 0.0 differs from -0.0, NaN equals NaN, and a difference in the last bit
                 * breaks equality.
                 */
                private double rate;
                private double platformAddRate;
                private int deadline;
                private String payBackDate;
                private String shelveDate;
                private String endDate;
                private ProductBorrowVOBean productBorrowVO;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public double getRate() { return rate; }
                public void setRate(double rate) { this.rate = rate; }
                public double getPlatformAddRate() { return platformAddRate; }
                public void setPlatformAddRate(double platformAddRate) { this.platformAddRate = platformAddRate; }
                public int getDeadline() { return deadline; }
                public void setDeadline(int deadline) { this.deadline = deadline; }
                public String getPayBackDate() { return payBackDate; }
                public void setPayBackDate(String payBackDate) { this.payBackDate = payBackDate; }
                public String getShelveDate() { return shelveDate; }
                public void setShelveDate(String shelveDate) { this.shelveDate = shelveDate; }
                public String getEndDate() { return endDate; }
                public void setEndDate(String endDate) { this.endDate = endDate; }
                public ProductBorrowVOBean getProductBorrowVO() { return productBorrowVO; }
                public void setProductBorrowVO(ProductBorrowVOBean productBorrowVO) { this.productBorrowVO = productBorrowVO; }

                @Override
                public boolean equals(Object o) {
                    if (!(o instanceof ProductVOBean)) return false;
                    ProductVOBean that = (ProductVOBean) o;
                    // Every field must match. A null productBorrowVO equals only another null one;
                    // otherwise the borrow part's own equals decides.
                    return Objects.equals(name, that.name) && Objects.equals(rate, that.rate) && Objects.equals(platformAddRate, that.platformAddRate)
                            && deadline == that.deadline && Objects.equals(payBackDate, that.payBackDate) && Objects.equals(shelveDate, that.shelveDate)
                            && Objects.equals(endDate, that.endDate) && Objects.equals(productBorrowVO, that.productBorrowVO);
                }

                @Override
                public int hashCode() {
                    // Boxes the doubles the same way equals does, so values that Double.equals
                    // treats as equal hash alike.
                    return Objects.hash(name, rate, platformAddRate, deadline, payBackDate, shelveDate, endDate, productBorrowVO);
                }

                /**
                 * Reduced to its borrowId for both equality and hashing.
                 */
                public static class ProductBorrowVOBean {
                    private int borrowId;

                    public int getBorrowId() { return borrowId; }
                    public void setBorrowId(int borrowId) { this.borrowId = borrowId; }

                    @Override
                    public boolean equals(Object o) {
                        // instanceof rejects null and other types before the cast, so the cast
                        // cannot fail.
                        return o instanceof ProductBorrowVOBean && borrowId == ((ProductBorrowVOBean) o).borrowId;
                    }

                    @Override
                    public int hashCode() {
                        // borrowId itself is the hash: two beans with borrowId 7 both hash to 7
                        // and match in equals.
                        return borrowId;
                    }
                }
            }
        }
    }
}
