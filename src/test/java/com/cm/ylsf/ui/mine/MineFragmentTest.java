/*
 * Tests the mine tab of the main screen: it shows the user's phone and verification state, picks
 * up a rejected licence after a pull to refresh, and opens each entry's screen. The refresh is
 * driven through SwipeRefreshLayout's private listener, and each entry click is checked against
 * the next activity the main screen started.
 */
package com.cm.ylsf.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.mine.auth.AuthActivity;
import com.cm.ylsf.ui.mine.mytask.MyTaskListActivity;
import com.cm.ylsf.ui.mine.setting.SettingActivity;
import com.cm.ylsf.ui.wallet.MyWalletActivity;
import com.elnovio.baselib.net.response.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class MineFragmentTest extends BackendTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the mine tab of the main screen and returns its view. */
    static View mineTab(MainActivity main) {
        main.findViewById(R.id.mine_layout).performClick();
        // The fragment's view exists only some time after the tab click, so the wait polls the
        // attached fragments for it.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && f.getView() != null));
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
    }

    @Test
    public void mineTabShowsPhoneAndVerificationRefreshesAndOpensEachEntry() throws Exception {
        UserInfo user = verifiedUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        // Both values come from the backend, so the test waits for them together.
        waitFor(() -> user.getUserPhone().equals(text(mine, R.id.tv_phone)) && "已认证".equals(text(mine, R.id.auth_state)));

        // A rejected licence shows after a pull to refresh.
        post("api/admin/auth", "userInfoId", user.getUserInfoId(), "xszState", "-1");
        SwipeRefreshLayout srl = mine.findViewById(R.id.srl);
        // SwipeRefreshLayout has no public call that fires its listener, so the private mListener
        // is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Marking it refreshing first lets the wait below see the fragment end the refresh.
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        waitFor(() -> "未认证".equals(text(mine, R.id.auth_state)) && !srl.isRefreshing());

        // Each entry holds a view id, the screen it should start and, for web pages, the URL it
        // should carry; web entries are expected to pass an empty title.
        Object[][] entries = {{R.id.setting, SettingActivity.class}, {R.id.auth, AuthActivity.class},
                {R.id.task, MyTaskListActivity.class}, {R.id.wallet, MyWalletActivity.class},
                {R.id.lin_share, WebViewActivity.class, "https://app.vendor.example/share/share_page_app/login.html"},
                {R.id.lin1, ModifyMyUserInfoActivity.class},
                {R.id.lin3, WebViewActivity.class, "https://app.vendor.example/ad_task/index.html?task=new.png"}};
        // Earlier starts are dropped so each click below is matched with the activity it started.
        shadowOf(main).clearNextStartedActivities();
        for (Object[] e : entries) {
            mine.findViewById((Integer) e[0]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
            if (e.length > 2) {
                assertEquals("", started.getStringExtra("protocolTitle"));
                assertEquals(e[2], started.getStringExtra("protocolUrl"));
            }
        }
    }
}
