/*
 * Walks the licence screen through submit, review, refusal and resubmission against the backend.
 * Images arrive in two ways. pickOn taps a tile, opens the example screen that tap started and
 * returns a picked image to it. The refusal cases post a picked path straight to the "jsz" or
 * "xsz" LiveEventBus channel. Admin decisions go by a form post to api/admin/auth, and each
 * reopened screen is read back through its state icons and view visibility.
 */
package com.cm.ylsf.ui.mine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.R;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.net.response.UserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthActivityTest extends BackendTest {

    /**
     * Drawables loaded separately are different objects, so their constant state is compared,
     * which drawables from the same resource share. A missing drawable counts as not shown.
     */
    private static boolean shows(Activity a, int id, int drawable) {
        ImageView view = a.findViewById(id);
        return view.getDrawable() != null
                && view.getDrawable().getConstantState().equals(a.getDrawable(drawable).getConstantState());
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Opens the example screen the tap started, picks an image there and returns to the auth screen. */
    private static void pickOn(AuthActivity auth, int tile, int button, String file) throws Exception {
        auth.findViewById(tile).performClick();
        Intent example = shadowOf(auth).getNextStartedActivity();
        // The class is read from the started intent, so the same helper works for whichever
        // example screen the tile opens.
        Activity screen = Robolectric.buildActivity(Class.forName(example.getComponent().getClassName())
                .asSubclass(Activity.class), example).setup().get();
        screen.findViewById(button).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // The picked image comes back as the 1004 result, here a blue image under the given file
        // name.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 1004, picked(file, Color.BLUE));
        waitFor(screen::isFinishing);
    }

    private static String path(Intent picked) {
        // The picker's result holds a list of ImageItem under extra_result_items, and only the
        // first item's path is used.
        return ((ArrayList<ImageItem>) picked.getSerializableExtra("extra_result_items")).get(0).path;
    }

    private static AuthActivity open() {
        return Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    @Test
    public void licencesAreSubmittedAndEachStateShows() throws Exception {
        UserInfo user = signUp();
        grantCamera();
        AuthActivity auth = open();
        // The driving licence is picked through pic_upload and the vehicle licence through
        // camera_upload, so both buttons are exercised.
        pickOn(auth, R.id.re_sfz_z, R.id.pic_upload, "jsz.png");
        pickOn(auth, R.id.re_xsz_z, R.id.camera_upload, "xsz.png");
        ((EditText) auth.findViewById(R.id.zfb_id)).setText("driver@alipay.example");
        auth.findViewById(R.id.tv_submit).performClick();
        waitFor(auth::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        AuthActivity review = open();
        // After a submit, both licences show icon_shz, the submit button is gone and the entered
        // account id is loaded back.
        waitFor(() -> shows(review, R.id.jsz_state, R.drawable.icon_shz) && shows(review, R.id.xsz_state, R.drawable.icon_shz));
        assertEquals(View.GONE, visibility(review, R.id.tv_submit));
        assertEquals("driver@alipay.example", ((EditText) review.findViewById(R.id.zfb_id)).getText().toString());

        // The driving licence is refused: only it can be taken again, and it alone goes by the form post.
        post("api/admin/auth", "userInfoId", user.getUserInfoId(), "jszState", "-1", "xszState", "1");
        AuthActivity again = open();
        waitFor(() -> shows(again, R.id.jsz_state, R.drawable.icon_unpass) && shows(again, R.id.xsz_state, R.drawable.icon_pass));
        assertEquals(View.VISIBLE, visibility(again, R.id.take_photo1));
        // The passed licence's take_photo2 is INVISIBLE rather than GONE, and its tile starts
        // nothing when tapped.
        assertEquals(View.INVISIBLE, visibility(again, R.id.take_photo2));
        assertEquals(View.VISIBLE, visibility(again, R.id.tv_submit));
        shadowOf(again).clearNextStartedActivities();
        again.findViewById(R.id.re_xsz_z).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        LiveEventBus.get("jsz").post(path(picked("jsz2.png", Color.GREEN)));
        // The looper is run so the posted path reaches the screen before submit is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.tv_submit).performClick();
        waitFor(again::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        AuthActivity last = open();
        // The resubmitted driving licence is back to icon_shz, while the passed one keeps
        // icon_pass.
        waitFor(() -> shows(last, R.id.jsz_state, R.drawable.icon_shz) && shows(last, R.id.xsz_state, R.drawable.icon_pass));
    }

    @Test
    public void submitTipsForEachMissingField() throws Exception {
        UserInfo user = signUp();
        // Refusing both licences opens both tiles to new pictures and makes the submit button
        // visible.
        post("api/admin/auth", "userInfoId", user.getUserInfoId(), "jszState", "-1", "xszState", "-1");
        AuthActivity auth = open();
        waitFor(() -> shows(auth, R.id.xsz_state, R.drawable.icon_unpass));
        View submit = auth.findViewById(R.id.tv_submit);
        submit.performClick();
        // The tips come in a fixed order: the driving licence first, then the vehicle licence,
        // then the account id. Each tip repeats until its field is filled.
        assertEquals("请选择驾驶证", ShadowToast.getTextOfLatestToast());
        LiveEventBus.get("jsz").post(path(picked("a.png", Color.BLUE)));
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        assertEquals("请选择行驶证", ShadowToast.getTextOfLatestToast());
        LiveEventBus.get("xsz").post(path(picked("b.png", Color.BLUE)));
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        assertEquals("请输入正确的支付宝账号", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());

        // A new user who sends only an Alipay id: the server refuses the licence with no photo.
        signUp();
        AuthActivity fresh = open();
        ((EditText) fresh.findViewById(R.id.zfb_id)).setText("driver@alipay.example");
        fresh.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "请上传驾驶证照片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fresh.isFinishing());
    }
}
