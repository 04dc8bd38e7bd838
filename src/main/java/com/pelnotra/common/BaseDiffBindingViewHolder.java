/*
 * Keeps a data-binding object on a plain RecyclerView.ViewHolder instead of BaseViewHolder; the
 * binding is null until whoever creates the holder calls setBinding.
 */
package com.pelnotra.common;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * BindingHolder
 */
public class BaseDiffBindingViewHolder<Binding extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private Binding binding;

    public BaseDiffBindingViewHolder(View view) {
        super(view);
    }

    public Binding getBinding() {
        return binding;
    }

    public void setBinding(Binding binding) {
        this.binding = binding;
    }
}
