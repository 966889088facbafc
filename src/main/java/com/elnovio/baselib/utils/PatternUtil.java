package com.elnovio.baselib.utils;

public class PatternUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhoneNumberFormat(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
