/*
 * Searches stored songs by keyword and plays from the results. clickSearch reads the text box and
 * asks SearchViewModel for matches, whose LiveData refills the song adapter. Tapping a row either
 * toggles the song already playing or starts a new play list made of all current results at that
 * row. The row's more button opens BottomSongDialog for that song.
 */
package com.pelnotra.modules.search;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnotra.R;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.databinding.ActivitySearchBinding;
import com.pelnotra.modules.song.BottomSongDialog;
import com.pelnotra.modules.song.SongListAdapter;
import com.pelnotra.utils.PreferenceManager;

import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {

    private SongListAdapter songListAdapter;
    /**
     * Last keyword sent to the view model, kept so the same search isn't sent twice.
     */
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mViewDataBinding.setActivity(this);
        initToolbar(mViewDataBinding.toolbar, "");

        songListAdapter = new SongListAdapter();
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.recyclerView.setAdapter(songListAdapter);
        songListAdapter.setEmptyView(R.layout.empty_search, mViewDataBinding.recyclerView);
        // Off at first, so the empty-result view doesn't appear before any search has been run.
        songListAdapter.isUseEmpty(false);

        mViewModel.mObservableSongs.observe(this, songs -> songListAdapter.setNewData(songs));

        songListAdapter.setOnItemClickListener((adapter, view, position) -> playSongAt(position));

        songListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Song song = songListAdapter.getItem(position);
            if (song == null) {
                return;
            }
            if (view.getId() == R.id.iv_more) {
                BottomSongDialog.newInstance(song).show(getSupportFragmentManager(), "dialog");
            }
        });
    }

    /**
     * Marks the tapped row as playing, then compares its path with the service's current song to
     * choose between toggling and starting anew.
     */
    private void playSongAt(int position) {
        Song song = songListAdapter.getItem(position);
        if (song == null) {
            return;
        }
        songListAdapter.setPlayingIndex(position);

        Song playingSong = mPlayService.getPlayingSong();
        // A matching path means the same song: tapping the row that is playing pauses it, and
        // tapping it again resumes it.
        if (playingSong != null && song.getPath().equals(playingSong.getPath())) {
            if (mPlayService.isPlaying()) {
                mPlayService.pause();
            } else {
                mPlayService.play();
            }
        } else {
            // The new play list holds every result in adapter order, so position indexes straight
            // into it, and it uses the play mode last saved in preferences.
            PlayList playList = new PlayList();
            List<Song> songs = songListAdapter.getData();
            playList.setSongs(songs);
            playList.setNumOfSongs(songs.size());
            playList.setPlayMode(PreferenceManager.lastPlayMode());
            mPlayService.play(playList, position);
        }
    }

    public void clickSearch(View v) {
        // Turned on before the checks, so after any press an empty list shows the empty view.
        songListAdapter.isUseEmpty(true);
        // Trimmed, so "  rain " and "rain" count as the same keyword.
        String key = mViewDataBinding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A repeat of the current keyword returns early, since its query is already attached.
        if (key.equals(keyword)) {
            return;
        }
        keyword = key;
        mViewModel.searchSongs(keyword);
    }

    @Override
    public SearchViewModel getViewModel() {
        return getViewModel(SearchViewModel.class);
    }

    @Override
    public void updatePlayMode(int playMode) {

    }

    @Override
    public void onPlayStatus(boolean isPlaying) {

    }

    @Override
    public void onSongUpdated(Song song) {

    }
}
