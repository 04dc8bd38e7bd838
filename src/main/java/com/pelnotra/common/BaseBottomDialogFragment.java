/*
 * Base for bottom-sheet dialogs whose content is a data-binding layout. The sheet's window and
 * content are built in onCreateDialog, and subclasses read mViewDataBinding only after that has
 * run.
 */
package com.pelnotra.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomDialogFragment<V extends ViewDataBinding> extends BottomSheetDialogFragment {

    protected CommonActivity mActivity;

    protected V mViewDataBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to CommonActivity, so attaching to any other context throws
        // ClassCastException.
        mActivity = (CommonActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Lets the sheet's window draw behind the system bars; the flag exists only from Lollipop
        // on, and getWindow can return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Inflates with no parent because the bottom sheet supplies its own container through
        // setContentView.
        mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        dialog.setContentView(mViewDataBinding.getRoot());
        return dialog;
    }

    @LayoutRes
    protected abstract int getLayoutId();

}
