/*
 * Runs a two-page pager driven by two tab layouts, asks for the latest build on start, and keeps
 * the last location fix. initView creates the presenter, builds the pager and tabs, registers the
 * location listener, requests location permission and then asks for the version. Each fix updates
 * lat, lng and city and pushes them to an attached HomeFragment. A permission grant triggers one
 * fix and starts LocService. onDestroy unregisters the listener and recycles the presenter.
 */
package com.cm.ylsf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cm.ylsf.databinding.ActivityMainBinding;
import com.cm.ylsf.ui.contract.MainContract;
import com.cm.ylsf.ui.home.HomeFragment;
import com.cm.ylsf.ui.mine.MineFragment;
import com.cm.ylsf.ui.presenter.MainPresenter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.net.response.VersionInfoRes;
import com.elnovio.locationlib.LocService;
import com.elnovio.locationlib.LocationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Main screen: the home and mine tabs in a pager, the version check at start, and the device's
 * position and city, which the home tab reads and which a location fix hands on to it.
 */
public class MainActivity extends BaseBindingActivity<ActivityMainBinding> implements MainContract.View {

    private MainContract.Presenter presenter;
    /**
     * These fields are empty strings until the first fix, so the getters return "" and not null
     * before any location arrives.
     */
    private String lat = "";
    private String lng = "";
    private String city = "";
    private final LocationManager.ZLocationListener locationListener = bdLocation -> {
        lat = String.valueOf(bdLocation.getLatitude());
        lng = String.valueOf(bdLocation.getLongitude());
        city = bdLocation.getCity();
        // The fragment manager's own instance, which outlives a recreated screen.
        for (Fragment tab : getSupportFragmentManager().getFragments()) {
            // The loop finds the home tab whether or not it is the visible page, and isAdded skips
            // a fragment that is not attached.
            if (tab instanceof HomeFragment && tab.isAdded()) ((HomeFragment) tab).updateCity(city, lat, lng);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // setPresenter is the only place that assigns presenter, and getVersion below needs it, so
        // this constructor must call setPresenter.
        new MainPresenter(this);
        // getItem runs only when the manager holds no fragment for that position: 0 gives the home
        // tab and 1 the mine tab. With this behavior only the current page is resumed.
        binding.mainPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new HomeFragment() : new MineFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Only two tabs stay visible, and they are the only views given this activity as click
        // listener, so onClick sees no other views.
        binding.friendLayout.setVisibility(View.GONE);
        binding.msgLayout.setVisibility(View.GONE);
        setOnClickListener(binding.findLayout, binding.mineLayout);
        showTab(0);
        // Any "jump_main" event, whatever its Boolean value, returns to the home tab. The observer
        // is bound to this activity's lifecycle.
        LiveEventBus.get("jump_main", Boolean.class).observe(this, jump -> showTab(0));

        // Registered before the permission request, so the fix that follows a grant has a
        // listener.
        LocationManager.getInstance().registerListener(locationListener);
        reqLocationPermission();
        presenter.getVersion(0);
    }

    private void showTab(int index) {
        // Passing false switches pages without the scroll animation.
        binding.mainPage.setCurrentItem(index, false);
        binding.findLayout.setSelected(index == 0);
        binding.mineLayout.setSelected(index == 1);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.findLayout) {
            showTab(0);
        } else if (v == binding.mineLayout) {
            showTab(1);
        }
    }

    @Override
    protected void handleLocationPermissionGranted() {
        super.handleLocationPermissionGranted();
        // The single fix is delivered to locationListener above.
        LocationManager.getInstance().locationOnce();
        startService(new Intent(this, LocService.class));
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getCity() {
        return city;
    }

    /**
     * Opens the system location settings, for when no city is known yet.
     */
    public void jumpGps() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void handleVersionInfo(VersionInfoRes versionInfoRes) {
        // The server's answer is shown only when it offers a newer build than the installed one.
        VersionInfoRes.DataBean version = versionInfoRes.getData();
        // For example, with 12 installed, a server code of 13 shows the tip, while 12, or a
        // response code other than 200, shows nothing.
        if (versionInfoRes.getCode() != 200 || version == null || version.getVersionCode() <= installedVersionCode()) {
            return;
        }
        // The version name always appears, and the release notes are added on a second line only
        // when they are non-empty.
        String message = "发现新版本 " + version.getVersionName() + (TextUtils.isEmpty(version.getContent()) ? "" : "\n" + version.getContent());
        mDialogHelper.showAlertTip(this, message,
                v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl()))), null, true);
    }

    /**
     * getLongVersionCode reads both int and long version codes. A missing package returns 0, so
     * any server build above 0 counts as newer.
     */
    private long installedVersionCode() {
        try {
            return PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, so the LocationManager singleton stops calling into this
        // destroyed screen and its fragments.
        LocationManager.getInstance().unregisterListener(locationListener);
        // The null check covers a destroy that happens before setPresenter has run.
        if (presenter != null) presenter.recycle();
        super.onDestroy();
    }
}
