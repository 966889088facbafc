package com.elnovio.baselib.utils;

import java.math.BigDecimal;

public class NumberDealUtil {

    /**
     * Strips trailing zeros of a decimal string: "12.50" gives "12.5", "3.00" gives "3", "100"
     * stays "100". Null gives "", and text that is not a number comes back unchanged.
     */
    public static String MoveZero(String number) {
        if (number == null) {
            return "";
        }
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
