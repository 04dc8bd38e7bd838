/*
 * Asks for a playlist name, either blank for a new list or prefilled with the current name for a
 * rename, and hands the trimmed text to an OnChoiceClickListener. The name given to newInstance
 * travels in the arguments. onCreate reads it, and onActivityCreated uses it to pick the title and
 * initial text. Both the OK button and the keyboard's Done action go through confirmInput, which
 * rejects blank input with a toast and keeps the dialog open. The listener comes from the host
 * activity when it implements the interface, or else from setChoiceClickListener.
 */
package com.pelnotra.modules.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.pelnotra.R;
import com.pelnotra.common.BaseDialogFragment;
import com.pelnotra.databinding.DialogAddPlayListBinding;
import com.pelnotra.utils.ToastUtils;

/**
 * 新建播放列表  弹窗对话框
 */
public class AddPlayListDialog extends BaseDialogFragment<DialogAddPlayListBinding> {

    private OnChoiceClickListener choiceClickListener;
    private String initialContent;

    /**
     * Hiding the keyboard can throw, for example when nothing has focus; the exception is ignored
     * so confirmation still goes ahead. Input is trimmed first, so a name made only of spaces
     * counts as empty.
     */
    private void confirmInput() {
        try {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
        }
        String input = mViewDataBinding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(getContext(), getString(R.string.input_no_null));
        } else {
            onButtonPressed(input);
            dismiss();
        }
    }

    /**
     * @param content 可以为空  为空的话代表是新建播放列表  不为空的话是修改播放列表
     */
    public static AddPlayListDialog newInstance(String content) {
        AddPlayListDialog fragment = new AddPlayListDialog();
        Bundle args = new Bundle();
        args.putString("key_content", content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 取消事件
     */
    public void clickCancel(View view) {
        dismiss();
    }

    /**
     * 点击确定   返回输入的名称
     */
    public void clickOk(View view) {
        confirmInput();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewDataBinding.setDialog(this);

        // Focus and the soft keyboard are requested 100 ms later through a Handler on the current
        // thread.
        new Handler().postDelayed(() -> {
            mViewDataBinding.etName.setFocusable(true);//获取焦点
            mViewDataBinding.etName.requestFocus();
            InputMethodManager inManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inManager.showSoftInput(mViewDataBinding.etName, 0);
        }, 100);

        // Empty or null content means a new list. Otherwise the tip reads as a rename and the
        // field starts with the old name.
        if (TextUtils.isEmpty(initialContent)) {
            mViewDataBinding.tvTip.setText(getString(R.string.new_song_list));
        } else {
            mViewDataBinding.tvTip.setText(getString(R.string.edit_song_list_name));
            mViewDataBinding.etName.setText(initialContent);
        }

        mViewDataBinding.etName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirmInput();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host implements the interface, this replaces any listener set earlier through
        // setChoiceClickListener.
        if (context instanceof OnChoiceClickListener) {
            choiceClickListener = (OnChoiceClickListener) context;
        }
    }

    /**
     * Without a listener the name is dropped, though confirmInput still dismisses the dialog.
     */
    public void onButtonPressed(String name) {
        if (choiceClickListener != null) {
            choiceClickListener.onChoiceClick(name);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialContent = getArguments().getString("key_content");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach however it was set, so a listener set by hand is lost here too.
        choiceClickListener = null;
    }

    public void setChoiceClickListener(OnChoiceClickListener choiceClickListener) {
        this.choiceClickListener = choiceClickListener;
    }

    @Override
    public boolean getCancelable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_play_list;
    }


    public interface OnChoiceClickListener {
        void onChoiceClick(String name);
    }
}
