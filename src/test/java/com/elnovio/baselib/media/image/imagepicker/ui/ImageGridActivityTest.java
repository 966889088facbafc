/*
 * Checks that the image picker grid lists images from the device media provider and returns the
 * tapped image as its result. Media is registered under the MediaStore authority before the picker
 * is built; it answers only queries on the external images Uri, always with one row holding PATH.
 * After idling, the grid shows a camera cell at position 0 and the image at position 1, and
 * tapping the image sets result code 1004 with the chosen items and finishes the picker.
 */
package com.elnovio.baselib.media.image.imagepicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImageGridActivityTest {
    static final String PATH = "/sdcard/DCIM/one.jpg";

    /** The device's MediaStore: one image. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any other Uri gets null, so only the external images query sees data.
            if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri)) return null;
            // The columns follow the caller's projection while the row has a single value, and
            // MatrixCursor rejects a row of the wrong width, so this works only if the picker asks
            // for exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{PATH});
            return cursor;
        }

        public String getType(Uri uri) { return null; }

        public Uri insert(Uri uri, ContentValues values) { return null; }

        public int delete(Uri uri, String selection, String[] args) { return 0; }

        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void galleryReturnsTheTappedImage() {
        // The provider must exist before the activity is set up, since the picker queries during
        // setup.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        // Idling lets the image loading finish before the grid is counted.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = picker.findViewById(R.id.gridview);
        // the camera cell, then the image
        assertEquals(2, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(1004, shadowOf(picker).getResultCode());
        // The extra is read as a serializable ArrayList of ImageItem; the cast is unchecked.
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) shadowOf(picker).getResultIntent().getSerializableExtra("extra_result_items");
        assertEquals(PATH, items.get(0).path);
        assertTrue(picker.isFinishing());
    }
}
