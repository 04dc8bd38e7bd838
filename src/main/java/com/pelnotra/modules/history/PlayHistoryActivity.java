/*
 * Shows recently played songs, in the play-date order the view model produces, and plays them
 * through the shared play service. Setup follows the same pattern as the favorites screen, with
 * the adapter switched into history mode. An options menu adds a delete action that clears the
 * whole history after a confirmation dialog. Row taps go through playSongAt, which rebuilds the
 * play list from the adapter's data or toggles play and pause for the song already playing.
 */
package com.pelnotra.modules.history;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnotra.R;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.databinding.ActivityPlayHistoryBinding;
import com.pelnotra.modules.song.BottomSongDialog;
import com.pelnotra.modules.song.SongListAdapter;
import com.pelnotra.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryActivity extends BaseActivity<ActivityPlayHistoryBinding, PlayHistoryViewModel> {

    private SongListAdapter songAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_history;
    }

    @Override
    public void initView() {
        // Hands this activity to the data binding so layout expressions can reach it.
        mViewDataBinding.setActivity(this);
        initToolbar(mViewDataBinding.toolbar, getString(R.string.play_history));
        setBottomMusicView(mViewDataBinding.bottomMusicView);
        songAdapter = new SongListAdapter();
        // History mode is switched on before the adapter is attached to the list.
        songAdapter.setHistory(true);
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.recyclerView.setAdapter(songAdapter);
        songAdapter.setEmptyView(R.layout.empty_play_list, mViewDataBinding.recyclerView);

        // The observer is registered before loadSongs starts the background read, and each posted
        // list replaces the adapter data.
        mViewModel.mObservableSongs.observe(this, songs -> songAdapter.setNewData(songs));
        mViewModel.loadSongs();

        // Only the more icon is handled among child views; it opens the bottom song dialog for
        // that row.
        songAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Song song = songAdapter.getItem(position);
            if (song == null) {
                return;
            }
            if (view.getId() == R.id.iv_more) {
                BottomSongDialog.newInstance(song).show(getSupportFragmentManager(), "dialog");
            }
        });
        songAdapter.setOnItemClickListener((adapter, view, position) -> playSongAt(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_delete) {
            // With no rows there is nothing to clear, so no confirmation is shown; the tap still
            // counts as handled.
            if (songAdapter.getItemCount() == 0) {
                return true;
            }
            showDeleteDialog(getString(R.string.sure_delete));
        }


        // Every menu item is reported as consumed here, so the superclass never handles any of
        // them.
        return true;
    }

    @Override
    public PlayHistoryViewModel getViewModel() {
        return getViewModel(PlayHistoryViewModel.class);
    }

    private void showDeleteDialog(String message) {
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    // The database delete runs on the disk executor, while the adapter is emptied
                    // at once on the main thread instead of waiting for a reload.
                    mViewModel.deleteAll();
                    songAdapter.setNewData(new ArrayList<>());
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setMessage(message)
                .show();
    }

    // Toggles playback for the current song, otherwise plays the adapter's list from the given position.
    private void playSongAt(int position) {
        Song song = songAdapter.getItem(position);
        if (song == null) {
            return;
        }
        // The row is marked as playing before the service is called, so the highlight follows the
        // tap even when it only pauses.
        songAdapter.setPlayingIndex(position);
        Song playingSong = mPlayService.getPlayingSong();
        // Songs are matched by file path: the same path toggles play and pause, any other path
        // starts a new play list.
        if (playingSong == null || !song.getPath().equals(playingSong.getPath())) {
            PlayList playList = new PlayList();
            List<Song> songList = songAdapter.getData();
            playList.setSongs(songList);
            playList.setNumOfSongs(songList.size());
            playList.setPlayMode(PreferenceManager.lastPlayMode());
            // The play list wraps the adapter's whole data list, so the row position is also the
            // start index for the service.
            mPlayService.play(playList, position);
        } else {
            if (mPlayService.isPlaying()) {
                mPlayService.pause();
            } else {
                mPlayService.play();
            }
        }
    }
}
