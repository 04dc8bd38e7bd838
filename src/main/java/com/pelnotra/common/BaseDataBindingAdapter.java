/*
 * Adapts BaseQuickAdapter to data binding. createBaseViewHolder(ViewGroup,int) inflates each row
 * through DataBindingUtil and stores the binding in the holder. convert then hands that binding to
 * the subclass, runs the onBeforeBindItem hook, and flushes pending bindings.
 */
package com.pelnotra.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseDataBindingAdapter<T, Binding extends ViewDataBinding> extends BaseQuickAdapter<T, BaseBindingViewHolder<Binding>> {

    public BaseDataBindingAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseDataBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<Binding> helper, T item) {
        // The subclass sets binding variables first, so onBeforeBindItem sees the row already
        // filled for this item.
        convert(helper.getBinding(), item);
        onBeforeBindItem(helper, item);
        // Applies the variable changes now rather than on the next frame, so a recycled row shows
        // the new item as soon as it is bound.
        helper.getBinding().executePendingBindings();
    }

    protected abstract void convert(Binding binding, T item);

    public BaseDataBindingAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Same as QuickAdapter#createBaseViewHolder(ViewGroup,int) but with a view instead of a layout resource.
     *
     * @param view The view.
     * @return The new ViewHolder.
     */
    @Override
    protected BaseBindingViewHolder<Binding> createBaseViewHolder(View view) {
        // Holders created here carry no binding; getBinding() returns null for them.
        return new BaseBindingViewHolder<>(view);
    }

    /**
     * Called when bind view
     *
     * @param holder The ViewHolder.
     * @param item   The item.
     */
    protected void onBeforeBindItem(BaseBindingViewHolder<Binding> holder, T item) {
    }

    @Override
    protected BaseBindingViewHolder<Binding> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Passes the parent for layout params but does not attach, because RecyclerView adds the
        // row view itself.
        Binding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view = binding.getRoot();
        BaseBindingViewHolder<Binding> holder = new BaseBindingViewHolder<>(view);
        holder.setBinding(binding);
        return holder;
    }
}
