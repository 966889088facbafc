/*
 * Opens the about screen with no backend and checks its title bar and version text.
 */
package com.cm.ylsf.ui.mine.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void opensWithItsTitleBar() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Title and back button ids come from the base library's R, and the version text from the
        // app's own R.
        TextView title = about.findViewById(com.elnovio.baselib.R.id.txt_title);
        assertEquals("关于我们", title.getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(com.elnovio.baselib.R.id.img_left).getVisibility());
        assertEquals("1.0.0", ((TextView) about.findViewById(com.cm.ylsf.R.id.version_code)).getText().toString());
    }
}
