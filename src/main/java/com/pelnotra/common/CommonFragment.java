/*
 * Base fragment that inflates getLayoutId() through data binding in onCreateView. It keeps its
 * host as a CommonActivity, so subclasses can reach the activity's player service and UI helpers.
 */
package com.pelnotra.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class CommonFragment<V extends ViewDataBinding> extends Fragment {

    protected V mViewDataBinding;

    protected CommonActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only CommonActivity hosts work; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (CommonActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mViewDataBinding stays null until the view is created, so it cannot be used in onCreate.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewDataBinding.getRoot();
    }

    /**
     * 获取布局ID
     */
    @LayoutRes
    protected abstract int getLayoutId();

}
