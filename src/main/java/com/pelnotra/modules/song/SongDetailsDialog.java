/*
 * Dialog that shows one song's details through data binding. newInstance stores the song in the
 * arguments, onCreate reads it back, and onActivityCreated, which runs later, hands it to the
 * layout.
 */
package com.pelnotra.modules.song;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelnotra.R;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseDialogFragment;
import com.pelnotra.databinding.SongDetailsDialogBinding;

public class SongDetailsDialog extends BaseDialogFragment<SongDetailsDialogBinding> {

    private Song song;

    public static SongDetailsDialog newInstance(Song song) {
        SongDetailsDialog fragment = new SongDetailsDialog();
        Bundle args = new Bundle();
        args.putParcelable("param1", song);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewDataBinding.setSong(song);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments song stays null, and the layout is then bound to null.
        if (getArguments() != null) {
            song = getArguments().getParcelable("param1");
        }
    }

    @Override
    public boolean getCancelable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.song_details_dialog;
    }
}
