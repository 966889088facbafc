package com.elnovio.baselib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberDealUtil {

    /**
     * The money display: rounds a decimal string to cents and strips trailing zeros, so
     * "3.6500000000000004" gives "3.65", "12.50" gives "12.5", "3.00" gives "3", "100" stays "100".
     * Null gives "", and text that is not a number comes back unchanged.
     */
    public static String MoveZero(String number) {
        if (number == null) {
            return "";
        }
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
