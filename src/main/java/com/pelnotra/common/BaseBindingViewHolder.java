/*
 * Holds a data-binding object on a BaseViewHolder; BaseDataBindingAdapter stores the row binding
 * here, and it stays null for holders made from a bare view.
 */
package com.pelnotra.common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * BindingHolder
 */
public class BaseBindingViewHolder<Binding extends ViewDataBinding> extends BaseViewHolder {

    private Binding binding;

    public BaseBindingViewHolder(View view) {
        super(view);
    }

    public Binding getBinding() {
        return binding;
    }

    public void setBinding(Binding binding) {
        this.binding = binding;
    }
}
