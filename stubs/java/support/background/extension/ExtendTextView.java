/* Stand-in for android-multibackground's ExtendTextView (not served by any registry): a plain TextView, as the layouts set only android: attributes. */
package support.background.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExtendTextView extends TextView {

    public ExtendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
