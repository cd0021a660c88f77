/*
 * Holds the user's bank cards as a list of three-string entries, left null until setUserBankVOs
 * runs.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * Reply of the user's bank cards.
 */
public class BankList {
    private List<UserBankVOsBean> userBankVOs;

    public List<UserBankVOsBean> getUserBankVOs() { return userBankVOs; }
    public void setUserBankVOs(List<UserBankVOsBean> userBankVOs) { this.userBankVOs = userBankVOs; }

    public static class UserBankVOsBean {
        /**
         * The card number is a String, so its digits, leading zeros included, are kept exactly as
         * sent rather than read as a number.
         */
        private String bankNumber;
        private String openBankName;
        private String bankName;

        public String getBankNumber() { return bankNumber; }
        public void setBankNumber(String bankNumber) { this.bankNumber = bankNumber; }
        public String getOpenBankName() { return openBankName; }
        public void setOpenBankName(String openBankName) { this.openBankName = openBankName; }
        public String getBankName() { return bankName; }
        public void setBankName(String bankName) { this.bankName = bankName; }
    }
}
