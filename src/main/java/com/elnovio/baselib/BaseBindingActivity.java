package com.elnovio.baselib;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

/**
 * A permission-aware screen whose layout is the view binding named by its type argument. The
 * binding is inflated and set as content in onCreate, and initView() runs after BaseActivity's
 * onCreate has returned, so getContext() is already set there.
 */
public class BaseBindingActivity<VB extends ViewBinding> extends BasePermissionActivity {
    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        initView();
    }

    protected void initView() {
    }
}
