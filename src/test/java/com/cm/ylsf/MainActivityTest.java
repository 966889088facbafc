package com.cm.ylsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cm.ylsf.ui.home.HomeFragment;
import com.cm.ylsf.ui.mine.MineFragment;
import com.elnovio.baselib.net.response.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends BackendTest {

    /**
     * Returns the view of the first attached fragment of the given type and fails the test when
     * none matches.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void homeTabShowsSeedTasksAndMineTabShowsUser() {
        UserInfo user = signUp();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView tasks = tab(main, HomeFragment.class).findViewById(R.id.rv);
        // Passes once the home list's adapter holds exactly five tasks from the backend.
        waitFor(() -> tasks.getAdapter().getItemCount() == 5);

        main.findViewById(R.id.mine_layout).performClick();
        TextView phone = tab(main, MineFragment.class).findViewById(R.id.tv_phone);
        // Only part of the number is matched. newPhone gives 11 digits, so for 13900000001
        // substring(7) is 0001, the last four.
        waitFor(() -> phone.getText().toString().contains(user.getUserPhone().substring(7)));
        // Tapping mine_layout must move the pager to page 1, the second tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_page)).getCurrentItem());
        controller.destroy();
    }

    @Test
    public void withNoCityKnownTheCityRowOpensTheLocationSettings() {
        signUp();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // no location permission here, so no fix and no city
        tab(main, HomeFragment.class).findViewById(R.id.lin1).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        controller.destroy();
    }

    @Test
    public void newerVersionFromServerIsOffered() {
        signUp();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The version dialog appears only after the server answers, so the shown dialogs are
        // polled until one has content.
        waitFor(() -> versionDialogText() != null);
        assertTrue(versionDialogText().contains("1.0.1"));
        controller.destroy();
    }

    /**
     * Returns the content of the first shown dialog that has a dialog_content view, or null before
     * one appears. The id comes from baselib's R.
     */
    private static String versionDialogText() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(com.elnovio.baselib.R.id.dialog_content);
            if (content != null) return content.getText().toString();
        }
        return null;
    }
}
