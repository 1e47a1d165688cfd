package com.evrinix.qushuidao.utils;

import java.math.BigDecimal;

/**
 * Money strings with two decimals.
 */
public class MoneyUtils {

    /**
     * Rounds half up to two decimals: "4.5" gives "4.50", "0.125" gives "0.13". The text must be a
     * number, or NumberFormatException is thrown.
     */
    public static String moneyRoundHalfUp(String money) {
        return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * True when the amount is zero in value, so "0", "0." and "0.00" all count. The text must be a
     * number.
     */
    public static boolean isZero(String money) {
        return new BigDecimal(money).compareTo(BigDecimal.ZERO) == 0;
    }
}
