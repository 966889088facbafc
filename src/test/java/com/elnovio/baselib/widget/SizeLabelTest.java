/*
 * Checks that SizeLabel, used as the tag handler for Html.fromHtml, turns one <size> tag into a
 * single AbsoluteSizeSpan over the tag's text, sized in pixels from the dp value it was built
 * with.
 */
package com.elnovio.baselib.widget;

import static org.junit.Assert.assertEquals;

import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class SizeLabelTest {

    @Test
    public void sizeTagSetsItsTextSizeInDp() {
        Spanned text = Html.fromHtml("余额<size>150.5</size>元", Html.FROM_HTML_MODE_LEGACY, null, new SizeLabel(20));
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals("150.5", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // 20dp at xhdpi.
        assertEquals(40, spans[0].getSize());
    }
}
