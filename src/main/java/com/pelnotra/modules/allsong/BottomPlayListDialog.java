/*
 * Bottom sheet that shows a title and three action buttons; click maps the tapped button to one
 * listener callback and then dismisses. The listener comes from the host context in onAttach or
 * from setListener, and is cleared on detach. The title travels through the fragment arguments and
 * is read in onCreate, then shown once the view exists.
 */
package com.pelnotra.modules.allsong;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelnotra.R;
import com.pelnotra.common.BaseBottomDialogFragment;
import com.pelnotra.databinding.DialogBottomPlayListBinding;

public class BottomPlayListDialog extends BaseBottomDialogFragment<DialogBottomPlayListBinding> {

    private String title;
    private OnBottomPlayListClickListener listener;

    public static BottomPlayListDialog newInstance(String title) {
        BottomPlayListDialog fragment = new BottomPlayListDialog();
        Bundle args = new Bundle();
        // Storing the title in the arguments lets it survive when the system recreates the dialog.
        args.putString("param1", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no listener the method returns early and the sheet stays open; an unknown view id
     * triggers no callback but still dismisses.
     */
    public void click(View v) {
        if (listener == null) return;
        switch (v.getId()) {
            case R.id.iv_add_playlist:
                listener.onAddPlaylist();
                break;
            case R.id.iv_delete_playlist:
                listener.onDeletePlaylist();
                break;
            case R.id.iv_play_all:
                listener.onPlayAll();
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewDataBinding.setDialog(this);
        // The title is null here when the dialog was created without arguments.
        mViewDataBinding.tvTitle.setText(title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBottomPlayListClickListener) {
            // A host that implements the interface becomes the listener automatically; a later
            // setListener call replaces it.
            listener = (OnBottomPlayListClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("param1");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_play_list;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps a detached dialog from calling back into a host that may be
        // gone.
        this.listener = null;
    }

    public interface OnBottomPlayListClickListener {

        void onDeletePlaylist();

        void onAddPlaylist();

        void onPlayAll();
    }

    public void setListener(OnBottomPlayListClickListener listener) {
        this.listener = listener;
    }
}
