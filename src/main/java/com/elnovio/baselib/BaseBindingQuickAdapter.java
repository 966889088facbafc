/*
 * Quick adapter whose view holders wrap a ViewBinding inflated from the subclass's VB type
 * argument, so item views come from the binding class rather than from a layout id.
 */
package com.elnovio.baselib;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dylanc.viewbinding.base.ViewBindingUtil;

import java.util.List;

public abstract class BaseBindingQuickAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder> {

    public BaseBindingQuickAdapter() {
        // -1 is passed on as the layout id; onCreateDefViewHolder builds holders from the binding
        // and does not use it.
        this(-1);
    }

    public BaseBindingQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseBindingQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseBindingHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // ViewBindingUtil reads VB from this subclass's generic signature, so a subclass must fix
        // VB to a concrete binding class.
        VB binding = ViewBindingUtil.inflateWithGeneric(this, parent);
        return new BaseBindingHolder(binding);
    }

    public static class BaseBindingHolder extends BaseViewHolder {

        private final ViewBinding binding;

        public BaseBindingHolder(View itemView) {
            // Wraps a plain view in a lambda ViewBinding whose getRoot returns it; getViewBinding
            // then returns that lambda, which cannot be cast to a generated binding class.
            this(() -> itemView);
        }

        public BaseBindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressWarnings("unchecked")
        public <VB extends ViewBinding> VB getViewBinding() {
            // The cast is unchecked, so asking for the wrong binding type throws
            // ClassCastException only where the caller uses the result.
            return (VB) binding;
        }
    }
}
