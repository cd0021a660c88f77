package com.belvifen.kqjr.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Turns the server's figures into what the screens show: amounts come in cents (fen), rates as
 * fractions.
 */
public class BigDecimalUtil {

    /**
     * Cents to yuan with two decimals, e.g. 123450 gives "1234.50".
     */
    public static String CalculationMoney(double amount) {
        return BigDecimal.valueOf(amount).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A fraction to percent, rounded to two decimals, e.g. 0.085 gives 8.5.
     */
    public static double CalculationRate(double rate) {
        return BigDecimal.valueOf(rate).movePointRight(2).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
