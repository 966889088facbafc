/*
 * Checks the taken-task list in three states: a task in progress, no task at all, and an ended
 * task on a fixed account. Each case is read from the first RecyclerView row and from what a tap
 * on it does.
 */
package com.cm.ylsf.ui.mine.mytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.home.task.MyTaskDetailsActivity;
import com.elnovio.baselib.utils.GsonUtil;
import com.elnovio.baselib.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class MyTaskListActivityTest extends BackendTest {

    @Test
    public void listsTheTakenTasksAndOpensTheirRecords() throws Exception {
        take(verifiedUser(), "1");
        MyTaskListActivity activity = Robolectric.buildActivity(MyTaskListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The row is checked for tv_task_name as well as the count, since the empty list also
        // shows one row, carrying tv_jump instead.
        waitFor(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tv_task_name) != null);
        assertEquals("杭州车身广告·城东线", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals("进行中", ((TextView) rv.getChildAt(0).findViewById(R.id.task_status)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyTaskDetailsActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("1", records.getStringExtra("task_id"));
        // The default -3 makes a missing status extra fail. A task in progress opens with status 0
        // and its id as task_id.
        assertEquals(0, records.getIntExtra("status", -3));
    }

    @Test
    public void withoutTasksItsButtonShowsTheHomeTab() throws Exception {
        verifiedUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moving the pager to item 1 first makes the later return to item 0 observable.
        main.findViewById(R.id.mine_layout).performClick();
        ViewPager pager = main.findViewById(R.id.main_page);
        assertEquals(1, pager.getCurrentItem());
        MyTaskListActivity activity = Robolectric.buildActivity(MyTaskListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tv_jump) != null);
        rv.getChildAt(0).findViewById(R.id.tv_jump).performClick();
        waitFor(() -> pager.getCurrentItem() == 0);
        // The tv_jump tap both returns the main pager to its first page and closes the list.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEndedTaskOnlyTellsSo() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", "13800000000");
        map.put("password", "123456");
        // The fixed account's login data is stored as JSON under USER_INFO so the list loads for
        // it, with no new user signed up.
        SPUtils.put("USER_INFO", GsonUtil.GsonString(api().login(map).blockingFirst().getData()));
        MyTaskListActivity activity = Robolectric.buildActivity(MyTaskListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.task_status) != null);
        assertEquals("已结束", ((TextView) rv.getChildAt(0).findViewById(R.id.task_status)).getText().toString());
        rv.getChildAt(0).performClick();
        assertEquals("当前任务已结束！", ShadowToast.getTextOfLatestToast());
        // An ended task opens nothing; only the toast is shown.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
