/*
 * Base for dialogs whose content comes from a data-binding layout. onCreate applies the subclass's
 * cancelable flag and a no-title style with the app's DialogTheme. onCreateView then inflates
 * getLayoutId() and keeps the binding in mViewDataBinding for subclasses.
 */
package com.pelnotra.common;

import android.app.Activity;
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
import androidx.fragment.app.DialogFragment;

import com.pelnotra.R;

/**
 * <pre>
 *     @desc  :DialogFragment 基类
 * </pre>
 */
public abstract class BaseDialogFragment<V extends ViewDataBinding> extends DialogFragment {

    protected Activity mActivity;

    protected V mViewDataBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any Activity host is accepted here, unlike the bottom-sheet base, which requires
        // CommonActivity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style and cancelable must be set before the dialog is created, which is why both run in
        // onCreate.
        setCancelable(getCancelable());
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates against the container for layout params without attaching; mViewDataBinding is
        // null until this runs.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewDataBinding.getRoot();
    }

    /**
     * 获取布局ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 是否能够取消dialog
     */
    public abstract boolean getCancelable();
}
