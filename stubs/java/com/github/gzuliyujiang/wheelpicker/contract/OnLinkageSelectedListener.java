/* Stand-in for AndroidPicker's OnLinkageSelectedListener (not served by any registry). */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {

    /** The items now selected on the three wheels; an empty wheel gives null. */
    void onLinkageSelected(Object first, Object second, Object third);
}
