/* Stand-in for android-multibackground's ExtendLinearLayout (not served by any registry): a plain LinearLayout, as the layouts set only android: attributes. */
package support.background.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExtendLinearLayout extends LinearLayout {

    public ExtendLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
