/* Stand-in for AndroidPicker's LinkageWheelLayout (not served by any registry): three linked wheels for province, city and county. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class LinkageWheelLayout extends LinearLayout {

    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        firstWheelView = addWheel(context);
        secondWheelView = addWheel(context);
        thirdWheelView = addWheel(context);
        // a new province or city starts its lower wheels from their first item
        firstWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillSecond();
            selected();
        });
        secondWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillThird();
            selected();
        });
        thirdWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> selected());
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setData(List<ProvinceEntity> provinces) {
        firstWheelView.setData(provinces);
        fillSecond();
    }

    private void fillSecond() {
        ProvinceEntity province = (ProvinceEntity) firstWheelView.getCurrentItem();
        secondWheelView.setData(province == null ? null : province.getCityList());
        fillThird();
    }

    private void fillThird() {
        CityEntity city = (CityEntity) secondWheelView.getCurrentItem();
        thirdWheelView.setData(city == null ? null : city.getCountyList());
    }

    /** Selects the items whose names are the given values; a value not found leaves its wheel on the first item. */
    public void setDefaultValue(Object first, Object second, Object third) {
        select(firstWheelView, first);
        fillSecond();
        select(secondWheelView, second);
        fillThird();
        select(thirdWheelView, third);
    }

    private static void select(WheelView wheel, Object value) {
        if (value == null) return;
        String name = wheel.formatItem(value);
        String[] labels = wheel.getDisplayedValues();
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(name)) {
                wheel.setDefaultPosition(i);
                return;
            }
        }
    }

    private void selected() {
        if (onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(firstWheelView.getCurrentItem(),
                    secondWheelView.getCurrentItem(), thirdWheelView.getCurrentItem());
        }
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        onLinkageSelectedListener = listener;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }
}
