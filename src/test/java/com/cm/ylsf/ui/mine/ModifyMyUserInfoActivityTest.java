package com.cm.ylsf.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.ContextConfigs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.Predicate;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyMyUserInfoActivityTest extends BackendTest {

    /** A solid image file, as the picker would return it: result 1004 with "extra_result_items". */
    public static Intent picked(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return new Intent().putExtra("extra_result_items", items);
    }

    public static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the picker dialog's confirm button. */
    public static void confirm(Dialog dialog) {
        find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
    }

    public static int centre(ImageView view) {
        Drawable d = view.getDrawable();
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(((TransitionDrawable) d).getNumberOfLayers() - 1);
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void profileEditIsPostedAndTheMineTabShowsIt() throws Exception {
        UserInfo user = signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = MineFragmentTest.mineTab(main);
        ImageView head = mine.findViewById(R.id.iv_head);
        shadowOf(main).clearNextStartedActivities();
        mine.findViewById(R.id.lin1).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        ModifyMyUserInfoActivity screen = Robolectric.buildActivity(ModifyMyUserInfoActivity.class, edit).setup().get();
        EditText nickName = screen.findViewById(R.id.tv_nick_name);
        waitFor(() -> nickName.getText().toString().equals(user.getUserName()));

        nickName.setText("小王");
        screen.findViewById(R.id.lin_gender).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(1);
        confirm(picker);
        assertEquals("女", ((TextView) screen.findViewById(R.id.gender)).getText().toString());

        grantCamera();
        screen.findViewById(R.id.lin_head).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 1004,
                picked("head.png", Color.RED));
        screen.findViewById(R.id.right_txt_event_layout).performClick();
        waitFor(screen::isFinishing);

        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> centre(head) == Color.RED);
        UserInfo saved = ContextConfigs.getInstance().getUserInfo();
        assertEquals("小王", saved.getUserName());
        assertEquals("1", saved.getGender());
        assertNotNull(saved.getUserImg());
    }
}
