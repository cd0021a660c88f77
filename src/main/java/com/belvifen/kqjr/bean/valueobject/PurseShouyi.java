/*
 * Holds the purse reply as plain fields with getters and setters, and it is the reply type that
 * PurseShouyiHttpInterface fixes for HttpInterface; the nested PropertyVOBean carries the two
 * balances.
 */
package com.belvifen.kqjr.bean.valueobject;

/**
 * Reply of the purse: incomes in cents, the annual rate as a fraction, and the balances.
 */
public class PurseShouyi {
    /**
     * Held as a long in cents, and BigDecimalUtil.CalculationMoney takes a double, so it widens on
     * the way in, e.g. 5 gives "0.05".
     */
    private long yesterDayIncome;
    /**
     * A fraction: CalculationRate turns it into percent, e.g. 0.0725 gives 7.25.
     */
    private double rate;
    private long totalIncome;
    private PropertyVOBean propertyVO;

    public long getYesterDayIncome() { return yesterDayIncome; }
    public void setYesterDayIncome(long yesterDayIncome) { this.yesterDayIncome = yesterDayIncome; }
    public double getRate() { return rate; }
    public void setRate(double rate) { this.rate = rate; }
    public long getTotalIncome() { return totalIncome; }
    public void setTotalIncome(long totalIncome) { this.totalIncome = totalIncome; }
    public PropertyVOBean getPropertyVO() { return propertyVO; }
    public void setPropertyVO(PropertyVOBean propertyVO) { this.propertyVO = propertyVO; }

    /**
     * The balances are ints here, while the incomes above are longs.
     */
    public static class PropertyVOBean {
        private int poolAmount;
        private int canUseAmount;

        public int getPoolAmount() { return poolAmount; }
        public void setPoolAmount(int poolAmount) { this.poolAmount = poolAmount; }
        public int getCanUseAmount() { return canUseAmount; }
        public void setCanUseAmount(int canUseAmount) { this.canUseAmount = canUseAmount; }
    }
}
