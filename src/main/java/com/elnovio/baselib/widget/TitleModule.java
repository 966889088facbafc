/*
 * Builds the title bar once in the constructor and keeps its binding for every setter. The left
 * icon and right text setters also show their views and the surrounding tap areas, while the event
 * setters only attach listeners to those areas, so a listener set without the matching icon or
 * text sits on a view the setter never makes visible.
 */
package com.elnovio.baselib.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elnovio.baselib.databinding.TitleBaseBinding;

/**
 * The screen's title bar: inflates title_base into the given container and drives its views.
 */
public class TitleModule {
    private final TitleBaseBinding binding;

    public TitleModule(LinearLayout container) {
        // The true argument attaches the inflated root to the container, so the caller must not
        // add it again.
        binding = TitleBaseBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
    }

    public void setActionLeftIcon(int resId) {
        binding.imgLeft.setImageResource(resId);
        binding.imgLeft.setVisibility(View.VISIBLE);
        binding.leftImgEventLayout.setVisibility(View.VISIBLE);
    }

    public void setActionTitle(String title) {
        binding.txtTitle.setText(title);
    }

    public void setLeftEvent(View.OnClickListener listener) {
        binding.leftImgEventLayout.setOnClickListener(listener);
    }

    public void setActionRightText(String text) {
        binding.txtRight.setText(text);
        binding.txtRight.setVisibility(View.VISIBLE);
        binding.rightTxtEventLayout.setVisibility(View.VISIBLE);
    }

    public void setRightEvent(View.OnClickListener listener) {
        binding.rightTxtEventLayout.setOnClickListener(listener);
    }
}
