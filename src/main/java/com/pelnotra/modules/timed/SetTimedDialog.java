/*
 * Shows a small input dialog for a custom timer length in minutes and reports the choice through
 * OnChoiceClickListener. The listener comes either from a host that implements the interface,
 * picked up in onAttach, or from setChoiceClickListener, and it is dropped in onDetach.
 * onViewClicked handles both buttons: cancel reports 0, while OK reports the entered value only
 * after it passes validation, and both then dismiss the dialog.
 */
package com.pelnotra.modules.timed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelnotra.R;
import com.pelnotra.common.BaseDialogFragment;
import com.pelnotra.databinding.DialogSetTimedBinding;
import com.pelnotra.utils.ToastUtils;

public class SetTimedDialog extends BaseDialogFragment<DialogSetTimedBinding> {

    private OnChoiceClickListener choiceListener;

    public static SetTimedDialog newInstance() {
        return new SetTimedDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewDataBinding.setDialog(this);
        /* 设置为可以获取焦点 */
        new Handler().postDelayed(() -> {
            mViewDataBinding.etTime.setFocusable(true);
            mViewDataBinding.etTime.requestFocus();
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mViewDataBinding.etTime, 0);
        }, 100L);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnChoiceClickListener) {
            choiceListener = (OnChoiceClickListener) context;
        }
    }

    /**
     * With no listener set this does nothing, and the caller still dismisses the dialog.
     */
    public void onButtonPressed(int time) {
        if (choiceListener != null) {
            choiceListener.onChoiceClick(time);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_timed;
    }

    @Override
    public boolean getCancelable() {
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing here means a listener given through setChoiceClickListener does not outlive
        // this attachment.
        choiceListener = null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onButtonPressed(0);
                dismiss();
                break;
            case R.id.tv_ok:
                // Input is trimmed first, so "  30 " is read as 30. An empty or blank field shows
                // a toast and leaves the dialog open.
                String s = mViewDataBinding.etTime.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showToast(getContext(), getString(R.string.input_no_null));
                    return;
                }
                int time = Integer.parseInt(s);
                // Only 0 to 999 minutes pass. For example, "1000" shows the range toast and keeps
                // the dialog open, while "45" is reported as 45 and the dialog closes.
                if (time < 0 || time > 999) {
                    ToastUtils.showToast(getContext(), getString(R.string.timed_tips));
                    return;
                }
                onButtonPressed(time);
                dismiss();
                break;
        }
    }

    public interface OnChoiceClickListener {
        void onChoiceClick(int time);
    }

    public void setChoiceClickListener(OnChoiceClickListener choiceClickListener) {
        this.choiceListener = choiceClickListener;
    }
}
