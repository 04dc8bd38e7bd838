/*
 * Shows every song from the database in a list and starts playback from it. The view model's
 * LiveData feeds the adapter and is observed before loadSongs is called. Tapping a row plays or
 * toggles that song through the host's play service, and tapping its more button opens
 * BottomSongDialog for that song.
 */
package com.pelnotra.modules.song;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnotra.R;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseFragment;
import com.pelnotra.databinding.FragmentSongListBinding;
import com.pelnotra.utils.PreferenceManager;

import java.util.List;

public class SongListFragment extends BaseFragment<FragmentSongListBinding, SongListViewModel> {

    private SongListAdapter songAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewDataBinding.setFragment(this);

        songAdapter = new SongListAdapter();
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewDataBinding.recyclerView.setAdapter(songAdapter);
        // Shown by the adapter while the list has no songs.
        songAdapter.setEmptyView(R.layout.empty_play_list, mViewDataBinding.recyclerView);

        mViewModel.mObservableSongs.observe(this, songs -> songAdapter.setNewData(songs));

        mViewModel.loadSongs();

        songAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Song song = songAdapter.getItem(position);
            if (song == null) {
                return;
            }
            if (view.getId() == R.id.iv_more) {
                // Shown with the child fragment manager, so the sheet belongs to this fragment.
                BottomSongDialog.newInstance(song).show(getChildFragmentManager(), "dialog");
            }
        });

        songAdapter.setOnItemClickListener((adapter, view, position) -> {
            playSong(position);
        });
    }

    @Override
    public SongListViewModel getViewModel() {
        return getViewModel(SongListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_song_list;
    }

    /**
     * Tapping the song already loaded in the service toggles between pause and play. Tapping any
     * other song replaces the service's queue with the whole current list, using the last saved
     * play mode, and starts at the tapped position. Songs are compared by path, so tapping row 3
     * while its file is playing pauses it.
     */
    private void playSong(int position) {
        Song song = songAdapter.getItem(position);
        if (song == null) {
            return;
        }
        // The row is highlighted before playback changes, even when the tap only pauses.
        songAdapter.setPlayingIndex(position);
        Song playSong = mActivity.mPlayService.getPlayingSong();
        if (playSong != null && song.getPath().equals(playSong.getPath())) {
            if (mActivity.mPlayService.isPlaying()) {
                mActivity.mPlayService.pause();
            } else {
                mActivity.mPlayService.play();
            }
        } else {
            PlayList playList = new PlayList();
            List<Song> songs = songAdapter.getData();
            playList.setSongs(songs);
            playList.setNumOfSongs(songs.size());
            playList.setPlayMode(PreferenceManager.lastPlayMode());
            mActivity.mPlayService.play(playList, position);
        }
    }
}
