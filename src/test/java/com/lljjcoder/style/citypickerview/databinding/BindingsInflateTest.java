package com.lljjcoder.style.citypickerview.databinding;

import android.app.Activity;
import android.view.LayoutInflater;

import com.elnovio.locationlib.databinding.TextBubbleBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each binding's bind() throws when its layout lacks a view it names. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void cityPickerAndTextBubbleLayoutsInflate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        ActivityCityListSelectBinding.inflate(inflater);
        ActivityCitylistBinding.inflate(inflater);
        DefaultItemCityBinding.inflate(inflater);
        DialogAlarmUiBinding.inflate(inflater);
        HeadCityListLayoutBinding.inflate(inflater);
        ItemCitylistBinding.inflate(inflater);
        PopCitypickerBinding.inflate(inflater);
        TextBubbleBinding.inflate(inflater);
    }
}
