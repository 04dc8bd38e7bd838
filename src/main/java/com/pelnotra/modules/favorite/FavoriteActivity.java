/*
 * Shows the user's favorite songs in a list and plays them through the shared play service.
 * initView sets up the layout and adapter, registers the adapter as observer of the view model's
 * song LiveData, and only then starts the load. A row tap goes through playSongAt, which starts a
 * new play list built from the adapter's current data or toggles play and pause when the tapped
 * song is already playing. Tapping the more icon in a row opens a bottom song dialog instead.
 */
package com.pelnotra.modules.favorite;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnotra.R;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.databinding.ActivityFavoriteBinding;
import com.pelnotra.modules.song.BottomSongDialog;
import com.pelnotra.modules.song.SongListAdapter;
import com.pelnotra.utils.PreferenceManager;

import java.util.List;

public class FavoriteActivity extends BaseActivity<ActivityFavoriteBinding, FavoriteViewModel> {

    private SongListAdapter songAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    public void initView() {
        initToolbar(mViewDataBinding.toolbar, getString(R.string.my_favorite));
        setBottomMusicView(mViewDataBinding.bottomMusicView);
        // Hands this activity to the data binding so layout expressions can reach it.
        mViewDataBinding.setActivity(this);
        songAdapter = new SongListAdapter();
        // A fixed size lets RecyclerView skip re-measuring itself each time the adapter's contents
        // change.
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.recyclerView.setAdapter(songAdapter);
        // The empty layout shows whenever the adapter holds no songs, including before the
        // background load posts its result.
        songAdapter.setEmptyView(R.layout.empty_play_list, mViewDataBinding.recyclerView);

        // Each posted list replaces the adapter's data wholesale; with this activity as lifecycle
        // owner, updates stop once it is destroyed.
        mViewModel.mObservableSongs.observe(this, songs -> songAdapter.setNewData(songs));
        mViewModel.loadSongsByFavorite();

        songAdapter.setOnItemClickListener((adapter, view, position) -> playSongAt(position));
        // Child clicks come from views inside a row; only the more icon is handled, and other
        // child ids fall through with no action.
        songAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Song song = songAdapter.getItem(position);
            if (song == null) {
                return;
            }
            if (view.getId() == R.id.iv_more) {
                BottomSongDialog.newInstance(song).show(getSupportFragmentManager(), "dialog");
            }
        });
    }

    @Override
    public FavoriteViewModel getViewModel() {
        return getViewModel(FavoriteViewModel.class);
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
        // Songs are matched by file path; e.g. tapping row 2 while that path plays toggles pause,
        // while tapping row 2 during another song rebuilds the list and starts at index 2.
        if (playingSong == null || !song.getPath().equals(playingSong.getPath())) {
            // The play list wraps the adapter's whole data list, so the position passed to the
            // service matches the row position.
            PlayList playList = new PlayList();
            List<Song> songList = songAdapter.getData();
            playList.setSongs(songList);
            playList.setNumOfSongs(songList.size());
            playList.setPlayMode(PreferenceManager.lastPlayMode());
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
