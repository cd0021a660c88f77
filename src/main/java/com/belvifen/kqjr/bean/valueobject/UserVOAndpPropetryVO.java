/*
 * Carries the account reply that AccountInfoHttpInterface fixes as its type: a single UserVOBean
 * nested under userVO, with a plain getter and setter for each field.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * Reply of the account information.
 */
public class UserVOAndpPropetryVO {
    /**
     * Null until setUserVO runs, so reading any user field needs a check first.
     */
    private UserVOBean userVO;

    public UserVOBean getUserVO() { return userVO; }
    public void setUserVO(UserVOBean userVO) { this.userVO = userVO; }

    public static class UserVOBean {
        private String uuid;
        private String phone;
        /**
         * This class sets no meaning or range on the two ints; they hold whatever the reply gave,
         * and 0 when it gave nothing.
         */
        private int remainingWithdrawals;
        private int attestation;

        public String getUuid() { return uuid; }
        public void setUuid(String uuid) { this.uuid = uuid; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public int getRemainingWithdrawals() { return remainingWithdrawals; }
        public void setRemainingWithdrawals(int remainingWithdrawals) { this.remainingWithdrawals = remainingWithdrawals; }
        public int getAttestation() { return attestation; }
        public void setAttestation(int attestation) { this.attestation = attestation; }
    }
}
