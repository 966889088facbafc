/*
 * A text span that draws its text in a fixed opaque blue with no underline and hands each click to
 * the SpanClick callback given through setSpanClick.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickableSpan extends ClickableSpan {

    private SpanClick spanClick;
    public void setSpanClick(SpanClick spanClick){
        this.spanClick = spanClick;
    }
    private Context context;
    public MyClickableSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The colour string is in #AARRGGBB form, so the leading FF makes it fully opaque.
        ds.setColor(Color.parseColor("#FF4385FF"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // setSpanClick must be called before the span can be clicked, because the callback is
        // invoked without a null check.
        spanClick.onSpanClick();
    }

    public interface SpanClick{
        void onSpanClick();
    }
}
