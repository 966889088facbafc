/*
 * Covers the daily records screen of a taken task, the presenter's compression choice, and three
 * scenarios. First, a sign-in followed by a photo clock-in that passes through the example screen,
 * the image picker and the camera. Second, a photo the backend has refused. Third, the presenter's
 * choice of which images to compress before upload, tested with a stub view that records the file
 * it is handed. The first two tests take task 1 as a verified user and read each row's state
 * through rowStatus. Robolectric does not launch started activities, so the photo flow builds each
 * screen from the intent the one before it started and forwards the picker's result back by hand.
 */
package com.cm.ylsf.ui.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.CityGeocoder;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.mine.BigImageActivity;
import com.cm.ylsf.ui.mine.auth.TaskExampleActivity;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.net.response.MyTaskDayBean;
import com.elnovio.baselib.net.response.Taskbean;
import com.elnovio.baselib.net.ApiService;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.YFileHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Random;

// tall enough to lay out the records of a day
@Config(shadows = CityGeocoder.class, qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTaskDetailsActivityTest extends BackendTest {

    /** A real photo of the given size and format, noisy so that it does not shrink on its own. */
    static File photo(File file, int side, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // Seeding with the side gives equal sides equal pixels, so two 400-pixel photos are
        // byte-for-byte the same image.
        Random random = new Random(side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Random colours leave PNG little to squeeze, so file size follows pixel count;
                // OR-ing in Color.BLACK forces the alpha byte to 0xFF, so every pixel is opaque.
                bitmap.setPixel(x, y, random.nextInt() | Color.BLACK);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Lossless PNG ignores the quality value; for lossy formats 100 keeps the output at
            // its largest.
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /**
     * Returns the status text of the first attached row of the asked kind, or null if no such row
     * is laid out. A row counts as a photo row when its status is one of the four photo states;
     * pingType 1 asks for a photo row and any other value for a non-photo row. With rows 未签到 and
     * 未拍照, pingType 2 passes over 未拍照, a photo row, and returns 未签到.
     */
    static String rowStatus(RecyclerView rv, int pingType) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            boolean photoRow = ((TextView) row.findViewById(R.id.status)).getText().toString().matches("未拍照|审核中|已通过|未通过");
            if (photoRow == (pingType == 1)) return ((TextView) row.findViewById(R.id.status)).getText().toString();
        }
        return null;
    }

    @Test
    public void signInThenPhotoClockInShowTheirRecords() throws Exception {
        take(verifiedUser(), "1");
        locateInHangzhou();
        grantCamera();
        MyTaskDetailsActivity records = Robolectric.buildActivity(MyTaskDetailsActivity.class,
                new Intent().putExtra("task_id", "1").putExtra("status", 0)).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv);
        View sign = records.findViewById(R.id.sign);
        View upload = records.findViewById(R.id.upload);
        // Two rows are laid out, the sign-in row and the photo row, and before sign-in only the
        // sign button is enabled.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("进行中", ((TextView) records.findViewById(R.id.task_status)).getText().toString());
        assertEquals("未签到", rowStatus(rv, 2));
        assertEquals("未拍照", rowStatus(rv, 1));
        assertTrue(sign.isEnabled());
        assertFalse(upload.isEnabled());

        // sign-in: confirm, then the position goes up
        sign.performClick();
        // The sign-in only goes out once the dialog's sure button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        waitFor(() -> "已签到".equals(rowStatus(rv, 2)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isEnabled());
        // After sign-in the two buttons swap, so the photo can only follow a sign-in.
        assertTrue(upload.isEnabled());

        // photo clock-in: the example of the angle due, the tips, the camera
        upload.performClick();
        Intent exampleIntent = shadowOf(records).getNextStartedActivity();
        assertEquals(TaskExampleActivity.class.getName(), exampleIntent.getComponent().getClassName());
        // The example screen is built from the captured intent so it gets whatever extras the
        // records screen put on it.
        TaskExampleActivity example = Robolectric.buildActivity(TaskExampleActivity.class, exampleIntent).setup().get();
        example.findViewById(R.id.camera_upload).performClick();
        // Idling the main looper lets the tips view reach the window before i_know is looked up in
        // the decor view.
        shadowOf(Looper.getMainLooper()).idle();
        example.getWindow().getDecorView().findViewById(R.id.i_know).performClick();
        // Running the looper tasks due in the next 300 ms lets the delayed picker launch happen
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent pickerIntent = shadowOf(example).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pickerIntent.getComponent().getClassName());
        // TAKE set to true sends the picker straight to the camera, which is why building it
        // yields an image-capture intent.
        assertTrue(pickerIntent.getBooleanExtra("TAKE", false));
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pickerIntent).setup().get();
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes the shot through the picker's FileProvider address
        File shot = photo(new File(picker.getCacheDir(), "shot.png"), 400, Bitmap.CompressFormat.PNG);
        // Writing to the EXTRA_OUTPUT URI through the content resolver puts the shot where the
        // picker asked the camera to save it, so the RESULT_OK below carries no data.
        try (OutputStream out = picker.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(shot.toPath()));
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        // The picker answers with result code 1004 rather than RESULT_OK, and the example screen
        // is handed that same code and intent.
        assertEquals(1004, shadowOf(picker).getResultCode());
        shadowOf(example).receiveResult(pickerIntent, 1004, shadowOf(picker).getResultIntent());
        // The example screen finishes once the photo is back, and the upload shows up on the
        // records screen behind it.
        assertTrue(example.isFinishing());

        // compressed, located, uploaded: the photo is under review and opens large
        waitFor(() -> "审核中".equals(rowStatus(rv, 1)));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isEnabled());
        assertFalse(upload.isEnabled());
        // Only the photo row shows its image view, so the loop keeps the last visible one, which
        // opens the large viewer with the file's backend address.
        View image = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.image).getVisibility() == View.VISIBLE) image = rv.getChildAt(i).findViewById(R.id.image);
        }
        image.performClick();
        Intent big = shadowOf(records).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getStringExtra("fileId").startsWith(backend.baseUrl()));
    }

    @Test
    public void aRefusedPhotoIsDueAgain() throws Exception {
        UserInfo user = verifiedUser();
        take(user, "1");
        ApiService api = api();
        // The pings go straight to the API with blockingFirst, so the screen opens on a day
        // already signed in and uploaded. Type 2 is the sign-in and type 1 the photo, matching
        // what rowStatus expects.
        api.pingTaskByClockNoPhoto(user.getUserInfoId(), "1", "2", "30.27", "120.15", user.getToken()).blockingFirst();
        // A 40-pixel photo keeps the upload small, and it is sent as the pingImg multipart part.
        File shot = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png"), 40, Bitmap.CompressFormat.PNG);
        api.pingTaskByClock(Collections.singletonList(MultipartBody.Part.createFormData("pingImg", shot.getName(),
                        RequestBody.create(MediaType.parse("image/*"), shot))),
                user.getUserInfoId(), "1", "1", "30.27", "120.15", user.getToken()).blockingFirst();
        // The admin call sets pingStatus -1 on the photo, which the screen shows as 未通过 with
        // upload enabled again.
        post("api/admin/ping", "userInfoId", user.getUserInfoId(), "taskId", "1", "pingStatus", "-1");
        MyTaskDetailsActivity records = Robolectric.buildActivity(MyTaskDetailsActivity.class,
                new Intent().putExtra("task_id", "1").putExtra("status", 0)).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("未通过", rowStatus(rv, 1));
        assertEquals("已签到", rowStatus(rv, 2));
        assertTrue(records.findViewById(R.id.upload).isEnabled());
        assertFalse(records.findViewById(R.id.sign).isEnabled());
    }

    @Test
    public void onlyLargeStillImagesAreCompressed() throws Exception {
        File[] handed = new File[1];
        // Only handleYasuo matters in this stub view; it stores the handed file in a one-slot
        // array that the waits below poll.
        MyTaskDetailsPresenter presenter = new MyTaskDetailsPresenter(new MyTaskDetailsContract.View() {
            public void handleTask(Taskbean taskbean, int type, int currentPingMethod) { }
            public void handleSignOrPing(String tip) { }
            public void handleYasuo(File file) { handed[0] = file; }
            public void handleTaskTime(List<MyTaskDayBean> myTaskDayBeans) { }
            public void setPresenter(MyTaskDetailsContract.Presenter presenter) { }
            public void showError(int errorCode) { }
            public void completeRefresh() { }
            public void showTip(String content) { }
        });
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File large = photo(new File(dir, "large.png"), 400, Bitmap.CompressFormat.PNG);
        File small = photo(new File(dir, "small.png"), 40, Bitmap.CompressFormat.PNG);
        // Same side and seed as large.png, so the bytes are identical; only the .gif name sets it
        // apart, and the test expects it back untouched.
        File gif = photo(new File(dir, "large.gif"), 400, Bitmap.CompressFormat.PNG);
        // Because the pixels are noise, size follows pixel count: 160,000 pixels at side 400
        // against 1,600 at side 40 put the two files on either side of 80 KiB.
        assertTrue(large.length() > 80 * 1024 && small.length() <= 80 * 1024);

        presenter.yasuo(large.getPath());
        waitFor(() -> handed[0] != null);
        // A compressed result is a new, smaller file in YFileHelper's user directory.
        assertEquals(new File(YFileHelper.getUserDir()), handed[0].getParentFile());
        assertTrue(handed[0].length() < large.length());
        for (File kept : new File[]{small, gif}) {
            // The slot is cleared first, so waitFor sees this call's answer and not the previous
            // one.
            handed[0] = null;
            presenter.yasuo(kept.getPath());
            waitFor(() -> handed[0] != null);
            // The small file and the GIF-named one come back as the very file they were given.
            assertEquals(kept, handed[0]);
        }
    }
}
