/*
 * Gives MVVM activities a view model on top of CommonActivity's binding and player setup.
 * CommonActivity.onCreate calls initViewModel after setContentView and before initView, so
 * mViewModel is ready when views are built.
 */
package com.pelnotra.common;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * <pre>
 *     @desc  : Activity基类，需要MVVM的地方可以直接继承这个类
 * </pre>
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends ViewModel> extends CommonActivity<B> implements MvvmControlBehavior<VM> {

    protected VM mViewModel;

    /**
     * Obtains the model from ViewModelProviders scoped to this activity and, if it is a
     * LifecycleObserver, registers it on the activity's lifecycle.
     */
    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        T viewModel = ViewModelProviders.of(this).get(modelClass);
        if (viewModel instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) viewModel);
        }
        return viewModel;
    }

    @Override
    public void initViewModel() {
        mViewModel = getViewModel();
    }
}
