/*
 * An Html tag handler that applies an absolute text size, given in dp and converted to pixels, to
 * the text between an opening and a closing size tag.
 */
package com.elnovio.baselib.widget;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import com.elnovio.baselib.utils.UIUtils;

import org.xml.sax.XMLReader;

public class SizeLabel implements Html.TagHandler {

    private int startIndex = 0;
    private int stopIndex = 0;
    private int size;

    public SizeLabel(int size) {
        this.size = size;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, final XMLReader xmlReader) {
        // The tag name is lower-cased first, so SIZE and Size also match.
        if (tag.toLowerCase().equals("size")) {
            if (opening) {
                // The start offset is the output length when the opening tag is reached, so the
                // span begins at the first character inside the tag.
                startIndex = output.length();
            } else {
                stopIndex = output.length();
                // Only one start offset is stored, so in nested size tags the inner opening
                // overwrites the outer start.
                output.setSpan(new AbsoluteSizeSpan(UIUtils.dp2px(size)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

}
