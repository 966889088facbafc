/* Stand-in for AndroidPicker's AddressPicker (not served by any registry): province, city and county wheels over the asset china_address.json. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class AddressPicker extends ModalDialog {

    /** Mode 0 shows province, city and county; mode 1 only province and city. */
    public static final int PROVINCE_CITY = 1;

    private static final String ASSET = "china_address.json";

    private LinkageWheelLayout wheelLayout;
    private boolean loaded;
    private Object defaultProvince, defaultCity, defaultCounty;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView(Activity activity) {
        wheelLayout = new LinkageWheelLayout(activity);
        return wheelLayout;
    }

    public void setAddressMode(int mode) {
        // Any mode other than 1 shows all three wheels here. AndroidPicker's AddressPicker also
        // has mode 2 (city and county), which hides the province wheel instead.
        getThirdWheelView().setVisibility(mode == PROVINCE_CITY ? View.GONE : View.VISIBLE);
    }

    /** Names (or entities) to select when the picker opens. */
    public void setDefaultValue(Object province, Object city, Object county) {
        defaultProvince = province;
        defaultCity = city;
        defaultCounty = county;
        if (loaded) wheelLayout.setDefaultValue(province, city, county);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    @Override
    public void show() {
        if (!loaded) {
            loaded = true;
            wheelLayout.setData(loadAddress());
            wheelLayout.setDefaultValue(defaultProvince, defaultCity, defaultCounty);
        }
        super.show();
    }

    private List<ProvinceEntity> loadAddress() {
        try (Reader reader = new InputStreamReader(getContext().getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<ProvinceEntity>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read asset " + ASSET, e);
        }
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener == null) return;
        onAddressPickedListener.onAddressPicked((ProvinceEntity) getFirstWheelView().getCurrentItem(),
                (CityEntity) getSecondWheelView().getCurrentItem(),
                getThirdWheelView().getVisibility() == View.VISIBLE ? (CountyEntity) getThirdWheelView().getCurrentItem() : null);
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }
}
