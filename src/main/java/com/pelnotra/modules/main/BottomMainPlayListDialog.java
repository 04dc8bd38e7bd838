/*
 * Bottom sheet for one playlist, titled with the name passed to newInstance, that forwards its
 * delete, rename and play all buttons to an OnBottomPlayListClickListener. The name goes through
 * the arguments: onCreate reads it and onActivityCreated shows it. The listener comes only from
 * setListener; without one, taps do nothing.
 */
package com.pelnotra.modules.main;

import android.os.Bundle;
import android.view.View;

import com.pelnotra.R;
import com.pelnotra.common.BaseBottomDialogFragment;
import com.pelnotra.databinding.DialogBottomMainPlayListBinding;

/**
 * 播放列表操作底部弹窗：删除、重命名、全部播放
 */
public class BottomMainPlayListDialog extends BaseBottomDialogFragment<DialogBottomMainPlayListBinding> {



    private String playListName;

    private OnBottomPlayListClickListener listener;

    public static BottomMainPlayListDialog newInstance(String name) {
        BottomMainPlayListDialog dialog = new BottomMainPlayListDialog();
        Bundle args = new Bundle();
        args.putString("param1", name);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns without dismissing when no listener is set. Otherwise any tap, even on a view not
     * listed below, dismisses after the matching callback.
     */
    public void click(View view) {

        if (listener == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_delete_playlist:
                listener.onDeletePlaylist();  //删除当前播放列表
                break;
            case R.id.iv_rename:
                listener.onRename();
                break;
            case R.id.iv_play_all:
                listener.onPlayAll();
                break;
        }

        dismiss();
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewDataBinding.setDialog(this);

        mViewDataBinding.tvTitle.setText(playListName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_main_play_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the name stays null and the title shows empty.
        if (getArguments() != null) {
            playListName = getArguments().getString("param1");
        }
    }

    /**
     * No lifecycle method here clears this listener, so it stays held for as long as the dialog
     * object exists.
     */
    public void setListener(OnBottomPlayListClickListener listener) {
        this.listener = listener;
    }

    public interface OnBottomPlayListClickListener {
        void onPlayAll();

        void onRename();

        void onDeletePlaylist();
    }
}
