package com.elnovio.baselib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

/**
 * A fragment whose view is the view binding named by its type argument. initView() runs once the
 * view exists, then loadData().
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends BaseFragment {
    protected VB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData();
    }

    protected abstract void initView();

    protected abstract void loadData();

    /**
     * Hook for subclasses that open the camera; fragments ask for no permission themselves.
     */
    protected void handleCameraPermissionGranted() {
    }
}
