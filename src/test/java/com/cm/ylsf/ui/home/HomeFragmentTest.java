/*
 * Drives the home tab of the main screen against the test backend in one chained scenario. The
 * list and banner first load for the nationwide default, and a simulated device position then
 * switches them to that city. An event-bus message reloads the list, a city picked from the city
 * list replaces it, and a banner tap opens a web page. Each step waits on the adapter count, so
 * the expected counts (5, then 3, 3 and 2 tasks) come from the backend's data for each city and
 * must change with it.
 */
package com.cm.ylsf.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.CityGeocoder;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.elnovio.locationlib.LocationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(shadows = CityGeocoder.class)
public class HomeFragmentTest extends BackendTest {

    @Test
    public void showsBannersAndTheTasksOfTheLocatedThenChosenCity() {
        signUp();
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before MainActivity is built, so the position
        // simulated further down can reach the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the location SDK is set up once a process; this test's application is a new one
        LocationManager.getInstance().release();
        LocationManager.getInstance().init(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is found among the fragments the main activity has attached, by its type.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        RecyclerView rv = home.requireView().findViewById(R.id.rv);
        Banner banner = home.requireView().findViewById(R.id.banner);
        TextView city = home.requireView().findViewById(R.id.city);
        // Five tasks and two banners is the load for the default 全国 city, before any position
        // arrives.
        waitFor(() -> rv.getAdapter().getItemCount() == 5 && banner.getRealCount() == 2);
        assertEquals("全国", city.getText().toString());

        // a fix in 杭州 shows that city and its three tasks
        shadowOf((android.location.LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(locateInHangzhou());
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("杭州市", city.getText().toString());
        // The fragment's own lookup still returns the RecyclerView taken before the move, so the
        // city change refreshed the same list in place.
        assertSame(rv, home.findViewById(R.id.rv));

        // a taken task reloads the list of the city shown
        int[] loads = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        LiveEventBus.get("task_receive", String.class).post("");
        // Exactly one onChanged call means one reload, and the count staying at 3 shows it
        // reloaded 杭州市 rather than the default.
        waitFor(() -> loads[0] == 1);
        assertEquals(3, rv.getAdapter().getItemCount());

        // the city row opens the city list; 上海 from it loads that city's two tasks
        home.requireView().findViewById(R.id.lin1).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(CityListSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The city list is handed the city currently shown.
        assertEquals("杭州市", pick.getStringExtra("city"));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("cityinfo", new CityInfoBean("上海", "shanghai")));
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("上海", city.getText().toString());

        // a banner page opens its link
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("protocolUrl").startsWith(backend.baseUrl() + "page/banner"));
    }
}
