/* Stand-in for android-multibackground's ExtendButton (not served by any registry): a plain Button, as the layouts set only android: attributes. */
package support.background.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendButton extends Button {

    public ExtendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
