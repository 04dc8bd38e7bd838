/*
 * Bottom sheet of actions for one song, which is passed in through newInstance and read back in
 * onCreate. click handles each button: queue actions go to the play service's PlayList, info and
 * add-to-playlist open other screens, delete asks for confirmation first, and ringtone may first
 * send the user to the system write-settings screen. Most actions dismiss the sheet at once.
 * Delete and a pending ringtone grant leave it open until the confirm dialog or onActivityResult
 * closes it. Deletion is handed to ListDetailsActivity when that is the host and is otherwise done
 * here on a disk thread.
 */
package com.pelnotra.modules.song;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseBottomDialogFragment;
import com.pelnotra.data.AppDatabase;
import com.pelnotra.databinding.DialogBottomSongBinding;
import com.pelnotra.modules.listdetails.ListDetailsActivity;
import com.pelnotra.modules.playlist.PlayListActivity;
import com.pelnotra.utils.SystemUtils;
import com.pelnotra.utils.Utils;

import java.io.File;

public class BottomSongDialog extends BaseBottomDialogFragment<DialogBottomSongBinding> {

    private Song song;
    /**
     * Taken from App in the constructor and used only by deleteSongFromDatabase.
     */
    private final AppDatabase database;

    public BottomSongDialog() {
        database = App.getDatabase();
    }

    private void showDeleteConfirm(final String title) {
        // Both buttons close the confirm dialog and the sheet. Backing out of the cancelable
        // confirm dialog closes only that dialog and leaves the sheet open.
        new AlertDialog.Builder(mActivity)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    if (mActivity instanceof ListDetailsActivity) {
                        ((ListDetailsActivity) mActivity).deleteSong(song);
                    } else {
                        deleteSongFromDatabase(song);
                    }
                    dialog.dismiss();
                    dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    dismiss();
                })
                .setCancelable(true)
                .setMessage(title)
                .show();
    }

    /**
     * The song goes into the arguments bundle under "param1", which Android keeps when the
     * fragment is recreated; onCreate reads it back.
     */
    public static BottomSongDialog newInstance(Song song) {
        BottomSongDialog fragment = new BottomSongDialog();
        Bundle args = new Bundle();
        args.putParcelable("param1", song);
        fragment.setArguments(args);
        return fragment;
    }

    public void click(View view) {
        // Fetched for every button, though only the two queue actions use it.
        PlayList playList = mActivity.mPlayService.getPlayList();
        switch (view.getId()) {
            case R.id.iv_play_next:
                playList.addNextSong(song);
                break;
            case R.id.iv_add_queue:
                playList.addSong(song);
                break;
            case R.id.iv_song_info:
                SongDetailsDialog.newInstance(song).show(mActivity.getSupportFragmentManager(), "songDetailsDialog");
                break;
            case R.id.iv_delete_song:
                // Returns without dismiss, so the sheet stays under the confirm dialog until one
                // of its buttons closes both.
                showDeleteConfirm(getString(R.string.sure_delete));
                return;
            case R.id.iv_add_playlist:
                PlayListActivity.actionStart(getContext(), song.getPath());
                break;
            case R.id.iv_set_ringing:
                // While the settings screen asks for the grant the sheet stays open, so that the
                // answer reaches onActivityResult.
                if (setAsRingtone()) return;
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewDataBinding.setDialog(this);
        mViewDataBinding.tvTitle.setText(song.getDisplayName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the write-settings screen opened by setAsRingtone. The grant is checked
        // again because the user may come back without granting it.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(mActivity)) {
            SystemUtils.setRingtone(getContext(), SystemUtils.RING_RINGTONE, new File(song.getPath()));
        }
        // The sheet closes once the settings screen returns, whether or not the grant was given.
        if (requestCode == 1) dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onActivityCreated, so song is set before the title is bound.
        if (getArguments() != null) {
            song = getArguments().getParcelable("param1");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_song;
    }

    private void deleteSongFromDatabase(Song deleteSong) {
        // Runs on the disk IO executor so database and file work stay off the main thread. The
        // order is playlist links first, then the song row, its favourite link, and finally the
        // file itself.
        App.getAppExecutors().diskIO().execute(() -> {
            String deleteSongPath = deleteSong.getPath();
            // Each list that holds the song loses one from its count as its link is removed.
            database.deleteFromPlayLists(deleteSongPath);
            database.songDao().delete(deleteSong);
            database.songAndFavoriteDao().delete(deleteSongPath);
            Utils.deleteFile(deleteSong.getPath());
        });
    }

    private boolean setAsRingtone() {
        // Below API 23 no grant is needed and the ringtone is set at once. Returns true only when
        // the settings screen was launched, which is the signal click uses to keep the sheet open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(mActivity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
            // Started from the fragment, so the result comes to this fragment's onActivityResult
            // with request code 1.
            startActivityForResult(intent, 1);
            return true;
        } else {
            SystemUtils.setRingtone(getContext(), SystemUtils.RING_RINGTONE, new File(song.getPath()));
        }
        return false;
    }
}
