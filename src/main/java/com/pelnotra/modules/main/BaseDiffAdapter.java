/*
 * Base for RecyclerView adapters that diff submitted lists and bind each row through data binding.
 * Subclasses supply a layout for each view type and fill a row's binding in convert. This class
 * inflates the binding, keeps it in the holder and binds it on each onBindViewHolder. It also
 * keeps the last submitted list so getData can return it.
 */
package com.pelnotra.modules.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.pelnotra.common.BaseDiffBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDiffAdapter<T, Binding extends ViewDataBinding>
        extends ListAdapter<T, BaseDiffBindingViewHolder<Binding>> {

    private List<T> dataList;

    protected BaseDiffAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }


    public List<T> getData() {
        // Before any submitList, or after a null one, a fresh empty list is returned and not
        // stored, so adding to it changes nothing.
        return dataList == null ? new ArrayList<T>() : dataList;
    }

    @Override
    public void submitList(List<T> list) {
        super.submitList(list);
        // Stored at once while ListAdapter may still be diffing, so getData can return the new
        // list before the rows show it.
        dataList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDiffBindingViewHolder<Binding> holder, int position) {
        convert(holder.getBinding(), this.getItem(position));

        // Applies the pending bindings now rather than on the next frame, so the row is filled in
        // when RecyclerView lays it out.
        holder.getBinding().executePendingBindings();
    }

    @NonNull
    @Override
    public BaseDiffBindingViewHolder<Binding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutResId(viewType), parent, false);
        View view = binding.getRoot();
        BaseDiffBindingViewHolder<Binding> holder = new BaseDiffBindingViewHolder<>(view);
        holder.setBinding(binding);
        return holder;
    }

    protected abstract @LayoutRes
    int getLayoutResId(int viewType);

    protected abstract void convert(Binding binding, T item);
}
