/*
 * Checks that the message long-press popup shows only the rows enabled in the boolean array, picks
 * its animation style from where the touch falls on the screen, and on a tap calls the matching
 * listener method and closes. One menu and its content view serve both shows, so the listener
 * calls add up across both taps.
 */
package com.elnovio.baselib.widget.noobermenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import com.elnovio.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsgLongClickMenuTest {

    @Test
    public void showsEnabledItemsAtTheTouchAndHandsOnTheTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        MsgLongClickMenu menu = new MsgLongClickMenu(activity);
        menu.setOnItemClickListener(new MsgLongClickMenu.OnItemClickListener() {
            public void onCopyClick() { calls.add("copy"); }
            public void onDeleteClick() { calls.add("delete"); }
            public void onForwardClick() { calls.add("forward"); }
            public void onReplyClick() { calls.add("reply"); }
            public void onRevokeClick() { calls.add("revoke"); }
        });
        // delete, copy, reply, revoke, forward
        menu.items(new boolean[]{false, true, false, false, true});
        View content = menu.getContentView();
        assertEquals(View.GONE, content.findViewById(R.id.ll_msg_delete).getVisibility());
        assertEquals(View.VISIBLE, content.findViewById(R.id.ll_msg_copy).getVisibility());

        // Touched low on the left: the menu opens above the touch.
        menu.show(new Point(10, 800));
        assertTrue(menu.isShowing());
        assertEquals(R.style.Animation_bottom_left, menu.getAnimationStyle());
        content.findViewById(R.id.ll_msg_forward).performClick();
        // A tap closes the popup as well as calling the listener.
        assertFalse(menu.isShowing());

        // Touched at the top right: below the touch.
        menu.show(new Point(activity.getResources().getDisplayMetrics().widthPixels - 5, 5));
        assertEquals(R.style.Animation_top_right, menu.getAnimationStyle());
        // The same content view is reused for the second show, so the views found earlier still
        // work.
        content.findViewById(R.id.ll_msg_copy).performClick();
        assertEquals("[forward, copy]", calls.toString());
    }
}
