/*
 * Checks that the large image viewer loads an image from a backend URL. Native graphics decode
 * real pixels, so the test waits until the centre pixel of the image view is the blue #1E88E5.
 */
package com.cm.ylsf.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BigImageActivityTest extends BackendTest {

    @Test
    public void showsTheImage() {
        signUp();
        BigImageActivity screen = Robolectric.buildActivity(BigImageActivity.class,
                new Intent().putExtra("fileId", backend.baseUrl() + "files/banner1.png")).setup().get();
        waitFor(() -> centre(screen.findViewById(R.id.iv)) == Color.parseColor("#1E88E5"));
    }
}
