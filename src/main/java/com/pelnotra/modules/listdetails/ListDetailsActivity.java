/*
 * Shows the songs of one playlist, album, artist or folder, chosen by the type and name passed
 * through actionStart, and lets the user play, queue or delete them. initView reads the extras,
 * registers observers on the view model and only then starts the matching load. Results arrive in
 * mObservableSongs, which feeds the adapter, the toolbar count and the cover. A batch edit mode is
 * switched on from the options menu and calls songAdapter.setShow(true) and shows the bottom
 * action bar; clickBottom and the delete dialog act on the checked songs, and clickBottom then
 * leaves that mode. clickedPosition links a row's more button to a later deleteSong call.
 */
package com.pelnotra.modules.listdetails;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnotra.R;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.databinding.ActivityListDetailsBinding;
import com.pelnotra.modules.search.SearchActivity;
import com.pelnotra.modules.song.BottomSongDialog;
import com.pelnotra.modules.song.SongListAdapter;
import com.pelnotra.utils.MusicUtils;
import com.pelnotra.utils.PreferenceManager;
import com.pelnotra.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 歌曲列表详情
 */
public class ListDetailsActivity extends BaseActivity<ActivityListDetailsBinding, ListDetailsViewModel> {

    /**
     * 0 播放列表  1 按专辑 2 按歌手 3 按文件夹
     */
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_ARTIST = 2;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_FOLDER = 3;

    private SongListAdapter songAdapter;

    private String playListName;
    private String albumPath;
    /**
     * One of the TYPE_ constants. It picks the loader in initView, and in removeSongs it decides
     * whether deleting touches only playlist links (TYPE_DEFAULT) or also files and song records.
     */
    private int playListType;

    private Random random;

    private boolean editMode;

    /**
     * Row whose more button was tapped last. deleteSong removes the adapter row at this index, so
     * it has to be set before the song dialog opens.
     */
    private int clickedPosition;

    /**
     * The extra keys must match those read in initView; a missing type falls back to TYPE_DEFAULT
     * there.
     */
    public static void actionStart(Context context, int type, String name, String albumPath) {
        Intent intent = new Intent(context, ListDetailsActivity.class);
        intent.putExtra("play_list_type", type);
        intent.putExtra("play_list_name", name);
        intent.putExtra("play_list_album_path", albumPath);
        context.startActivity(intent);
    }

    /**
     * Acts on the checked songs for the tapped bottom button, then leaves edit mode in every case.
     * For delete, the mode is left as soon as the confirm dialog is shown, before the user
     * answers.
     */
    public void clickBottom(View view) {

        PlayList playList = mPlayService.getPlayList();

        switch (view.getId()) {
            case R.id.iv_add_queue:  //添加到播放队列
                playList.addSong(getCheckedSongs());
                ToastUtils.showToast(ListDetailsActivity.this, getString(R.string.add_success));
                break;
            case R.id.iv_add_playlist://下一首播放
                playList.addNextSong(getCheckedSongs());
                ToastUtils.showToast(ListDetailsActivity.this, getString(R.string.add_success));
                break;
            case R.id.iv_delete://删除 弹出确认
                showDeleteConfirm(getString(R.string.sure_delete));
                break;
        }

        //执行完毕后退出编辑模式
        editMode = false;
        songAdapter.setShow(false);
        mViewDataBinding.bottomGroup.setVisibility(View.INVISIBLE);
        mViewDataBinding.bottomMusicView.setVisibility(View.VISIBLE);

        // Rebuilds the menu so onCreateOptionsMenu sees editMode as false and inflates the normal
        // menu; editMode has to be set before this call.
        supportInvalidateOptionsMenu();
    }

    /**
     * Deletes one song through removeSongs, then drops the row at clickedPosition. The order
     * matters: removeSongs counts the remaining songs from getItemCount, so with 10 rows it passes
     * 9, while removing the row first would make it 8.
     */
    public void deleteSong(Song song) {
        ArrayList<Song> songs = new ArrayList<>();
        songs.add(song);
        removeSongs(songs);

        songAdapter.remove(clickedPosition);
    }


    @Override
    public void initView() {
        mViewDataBinding.setActivity(this);
        setBottomMusicView(mViewDataBinding.bottomMusicView);
        random = new Random();

        Intent intent = getIntent();

        playListType = intent.getIntExtra("play_list_type", TYPE_DEFAULT); //默认是播放列表
        playListName = intent.getStringExtra("play_list_name");
        albumPath = intent.getStringExtra("play_list_album_path"); //专辑

        initToolbar(mViewDataBinding.toolbar, playListName);


        songAdapter = new SongListAdapter();
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.recyclerView.setAdapter(songAdapter);
        songAdapter.setEmptyView(R.layout.empty_play_list, mViewDataBinding.recyclerView);


        // Every posted list updates the adapter, the title and the cover together; a null list
        // gives a title such as Rock(0).
        mViewModel.mObservableSongs.observe(this, dataList -> {
            songAdapter.setNewData(dataList); //可能为空

            setToolbarTitle(playListName + (dataList == null ? "(0)" : "(" + dataList.size() + ")"));
            MusicUtils.displayImage(mViewDataBinding.ivListCover, albumPath, dataList);
        });

        // Playlists store song paths only. The paths are resolved to full songs through loadSongs;
        // empty or null data loads no songs, so a list emptied elsewhere shows empty too.
        mViewModel.mObservableListAndSongs.observe(this, data -> {
            ArrayList<String> paths = new ArrayList<>();
            if (data != null && data.size() > 0) {
                for (ListAndSong listAndSong : data) {
                    paths.add(listAndSong.getSongPath());
                }
            }
            mViewModel.loadSongs(paths);
        });

        // A playlist loads in two steps (its paths, then songs through loadSongs in the observer
        // above), while album, artist and folder queries post songs directly. A type outside 0 to
        // 3 loads nothing and leaves the empty view.
        if (playListType == TYPE_DEFAULT) {
            mViewModel.loadSongPath(playListName);
        } else if (playListType == TYPE_ALBUM) {
            mViewModel.loadSongsByAlbum(playListName);
        } else if (playListType == TYPE_ARTIST) {
            mViewModel.loadSongsByArtist(playListName);
        } else if(playListType == TYPE_FOLDER){
            mViewModel.loadSongsByFolder(playListName);
        }

        songAdapter.setOnItemClickListener((adapter, view, position) -> {
            Song song = songAdapter.getItem(position);
            if (song == null) {
                return;
            }
            // In edit mode a tap toggles the check mark and setData redraws that row instead of
            // playing the song.
            if (editMode) {
                song.setChecked(!song.isChecked());
                songAdapter.setData(position, song);
            } else {
                playSong(song, position);
            }
        });


        songAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Song song = songAdapter.getItem(position);
            if (song == null) {
                return;
            }
            if (view.getId() == R.id.iv_more) {
                // Kept so a later deleteSong removes this row.
                clickedPosition = position;
                BottomSongDialog dialog = BottomSongDialog.newInstance(song);
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_list_details;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Chosen from editMode on each supportInvalidateOptionsMenu call, so the menu matches the
        // current mode.
        if (editMode) {
            getMenuInflater().inflate(R.menu.list_details_edit, menu);
        } else {
            getMenuInflater().inflate(R.menu.list_details, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.action_batch:
                editMode = true;
                songAdapter.setShow(true);
                mViewDataBinding.bottomGroup.setVisibility(View.VISIBLE);
                mViewDataBinding.bottomMusicView.setVisibility(View.INVISIBLE);

                supportInvalidateOptionsMenu();
                break;
            // Leaves edit mode the same way clickBottom does, but without acting on the checked
            // songs.
            case R.id.action_all:
                editMode = false;
                songAdapter.setShow(false);
                mViewDataBinding.bottomGroup.setVisibility(View.INVISIBLE);
                mViewDataBinding.bottomMusicView.setVisibility(View.VISIBLE);
                supportInvalidateOptionsMenu();
                break;
            case R.id.action_random:
                List<Song> songList = songAdapter.getData();
                // nextInt needs a positive bound, so an empty list is skipped. With 5 songs the
                // index is 0 to 4, and that one song is handed to play.
                if (songList.size() > 0 && mPlayService != null) {
                    int position = random.nextInt(songList.size());
                    mPlayService.play(songList.get(position));
                }
                break;
        }
        return true;
    }

    @Override
    public ListDetailsViewModel getViewModel() {
        return getViewModel(ListDetailsViewModel.class);
    }


    /**
     * Marks the row as playing first. Tapping the song already playing, matched by path, toggles
     * pause and resume. Any other song starts a new PlayList built from the adapter's current
     * rows, using the last saved play mode, at the tapped position.
     */
    private void playSong(Song song, int position) {
        songAdapter.setPlayingIndex(position);

        Song current = mPlayService.getPlayingSong();
        if (current != null && song.getPath().equals(current.getPath())) { //正在播放的歌曲  再次点击事件
            if (mPlayService.isPlaying()) {
                mPlayService.pause();
            } else {
                mPlayService.play();
            }
        } else {
            PlayList currentList = new PlayList();
            List<Song> data = songAdapter.getData();
            currentList.setSongs(data);
            currentList.setNumOfSongs(data.size());
            currentList.setPlayMode(PreferenceManager.lastPlayMode());

            mPlayService.play(currentList, position);
        }
    }

    /**
     * 弹出删除确认对话框
     *
     * @param alertInfo 提示内容
     */
    private void showDeleteConfirm(String alertInfo) {
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    // removeSongs runs before data.removeAll because it counts the remaining songs
                    // from the adapter's item count: 10 rows with 3 checked gives 7.
                    List<Song> data = songAdapter.getData();
                    ArrayList<Song> songs = getCheckedSongs();
                    removeSongs(songs);

                    data.removeAll(songs);
                    // The playing mark follows the playing song, or goes when it was deleted.
                    Song playing = mPlayService.getPlayingSong();
                    // Stays -1 when nothing is playing or the playing song was deleted; if paths
                    // repeat, the last match wins.
                    int playingIndex = -1;
                    for (int i = 0; playing != null && i < data.size(); i++) {
                        if (data.get(i).getPath().equals(playing.getPath())) playingIndex = i;
                    }
                    songAdapter.setPlayingIndex(playingIndex);

                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setMessage(alertInfo).show();
    }

    //删除歌曲
    private void removeSongs(ArrayList<Song> songs) {
        // With nothing checked there is no database work and no toast.
        if (songs.size() == 0) {
            return;
        }
        int numOfSongs = (songAdapter.getItemCount() - songs.size());
        // True for album, artist and folder lists, where the view model deletes files and song
        // records; false for a playlist, where only its links and stored count change.
        mViewModel.deleteSongs(playListType != TYPE_DEFAULT, playListName, numOfSongs, songs);

        ToastUtils.showToast(ListDetailsActivity.this, getString(R.string.delete_success));
    }

    // 返回所有已勾选的歌曲
    private ArrayList<Song> getCheckedSongs() {
        // Gathers the checked songs in adapter order into a new list, so later changes to the
        // adapter data do not alter the result.
        ArrayList<Song> songs = new ArrayList<>();
        List<Song> data = songAdapter.getData();
        if (data.size() == 0) {
            return new ArrayList<>();
        }
        for (Song song : data) {
            if (song.isChecked()) {
                songs.add(song);
            }
        }
        return songs;
    }

}
