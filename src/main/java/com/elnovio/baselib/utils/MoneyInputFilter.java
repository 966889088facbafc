package com.elnovio.baselib.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the result is digits with at most one dot and at most decimalLength
 * digits after it; otherwise the text stays as it was.
 */
public class MoneyInputFilter implements InputFilter {
    private int decimalLength = 2;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0," + decimalLength + "})?")) {
            return null;
        }
        // Keeps the replaced part of dest, so the edit is dropped.
        return dest.subSequence(dstart, dend);
    }
}
