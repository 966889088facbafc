/* Stand-in for the city picker library's WheelView (not served by any registry): only pop_citypicker holds it and nothing drives it, so it is a plain View. */
package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
