/*
 * Drives the profile editing screen against the backend. One test edits nick name, gender and head
 * image, saves, and checks both the stored user and the mine tab. The other checks that a save
 * that fails or is refused leaves the screen open with a tip. Dialogs and image-picking results
 * are fed in through Robolectric shadows.
 */
package com.cm.ylsf.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.ContextConfigs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Native graphics let the head image be drawn to real pixels, so its centre colour can be compared
 * with the picked red image.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyMyUserInfoActivityTest extends BackendTest {

    @Test
    public void profileEditIsPostedAndTheMineTabShowsIt() throws Exception {
        UserInfo user = signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = MineFragmentTest.mineTab(main);
        ImageView head = mine.findViewById(R.id.iv_head);
        // Clearing earlier starts makes the next started activity the one the lin1 tap opens.
        shadowOf(main).clearNextStartedActivities();
        mine.findViewById(R.id.lin1).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        ModifyMyUserInfoActivity screen = Robolectric.buildActivity(ModifyMyUserInfoActivity.class, edit).setup().get();
        EditText nickName = screen.findViewById(R.id.tv_nick_name);
        // Edits begin only once the loaded profile has filled the nick name, so the load cannot
        // overwrite them.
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
        // The picked result comes back under request code 1004 as a red image named head.png.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 1004,
                picked("head.png", Color.RED));
        screen.findViewById(R.id.right_txt_event_layout).performClick();
        waitFor(screen::isFinishing);

        // The red head is awaited only after MainActivity is handed RESULT_OK for the intent it
        // started.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> centre(head) == Color.RED);
        UserInfo saved = ContextConfigs.getInstance().getUserInfo();
        assertEquals("小王", saved.getUserName());
        assertEquals("1", saved.getGender());
    }

    @Test
    public void aSaveThatFailsOrIsRefusedIsToldAndTheScreenStays() {
        UserInfo user = signUp();
        ModifyMyUserInfoActivity screen = Robolectric.buildActivity(ModifyMyUserInfoActivity.class).setup().get();
        EditText nickName = screen.findViewById(R.id.tv_nick_name);
        waitFor(() -> nickName.getText().toString().equals(user.getUserName()));
        nickName.setText("小王");

        // the server answers the post with an HTTP error
        String baseUrl = System.getProperty("ylsf.base_url");
        // Appending moved/ to the base address sends the save to a path the backend answers with
        // 404, and the screen shows that status text as its tip. The finally block restores the
        // address for the second half.
        System.setProperty("ylsf.base_url", baseUrl + "moved/");
        try {
            screen.findViewById(R.id.right_txt_event_layout).performClick();
            waitFor(() -> "status code: 404, reason phrase: Not Found".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("ylsf.base_url", baseUrl);
        }
        assertFalse(screen.isFinishing());

        // logged in on another device, the server refuses the change in its answer
        Map<String, String> other = new HashMap<>();
        other.put("phone", user.getUserPhone());
        other.put("password", "123456");
        // A fresh login for the same phone ends the screen's session, so the next save is refused
        // inside the server's answer rather than by HTTP status.
        api().login(other).blockingFirst();
        screen.findViewById(R.id.right_txt_event_layout).performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
