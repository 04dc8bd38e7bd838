/*
 * Adds a view model to CommonFragment for MVVM screens. mViewModel is filled in onCreate from the
 * subclass's getViewModel(), which runs before onCreateView, so the model exists before the
 * binding is inflated.
 */
package com.pelnotra.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * <pre>
 *     @desc  : Fragment基类，需要MVVM的地方可以直接继承这个类
 * </pre>
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends ViewModel>
        extends CommonFragment<V> implements MvvmControlBehavior<VM> {

    protected VM mViewModel;

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Scoped to this fragment rather than its activity, so each fragment instance gets its own
        // model.
        T viewModel = ViewModelProviders.of(this).get(modelClass);
        if (viewModel instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) viewModel);
        }
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
    }
}
