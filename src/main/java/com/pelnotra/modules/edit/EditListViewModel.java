package com.pelnotra.modules.edit;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import u9.MusicUtils;

/**
 * Database work runs off the main thread, on the app executor or, for loadSongs, on a new thread.
 * Results come back through postValue.
 */
public class EditListViewModel extends BaseViewModel {
    public final AppDatabase database;
    public MutableLiveData<List<Song>> playLists = new MutableLiveData<>();

    public EditListViewModel() {
        this.database = App.getDatabase();
    }

    /* 移除数据库 */
    private void removeSongsFromDb(List<Song> songs, String playListName) {
        List<String> songIds = new ArrayList<>();
        for (Song song : songs) {
            songIds.add(song.getId());
        }
        database.listAndSongDao().deleteSongs(playListName, songIds);
    }

    public void removeSongs(String playListName, List<Song> songs) {
        App.getInstance().getExecutor().execute(() -> {
            removeSongsFromDb(songs, playListName);
        });
    }

    /* 更新歌曲顺序 */
    private void updateSongOrder(String playListName, List<Song> adapterSongs) {
        // Each adapter song gets its position in the adapter list as its sort index. Songs with no
        // row in this playlist are skipped. For example, the order [b, a] writes b→0 and a→1.
        List<ListAndSong> dbSongs = database.listAndSongDao().getSongsOfList(playListName);
        for (Song data : adapterSongs) {
            for (ListAndSong song : dbSongs) {
                if (TextUtils.equals(data.getId(), song.getSongId())) {
                    database.listAndSongDao().updateSortIndex(song.getSongId(), adapterSongs.indexOf(data));
                    break;
                }
            }
        }
    }

    public void saveSongOrder(String playListName, List<Song> adapterSongs) {
        App.getInstance().getExecutor().execute(() -> {
            updateSongOrder(playListName, adapterSongs);
        });
    }

    /* 添加到列表 */
    private void insertSongsToPlayList(List<Song> songs, String playListName) {
        ArrayList<ListAndSong> listAndSongs = new ArrayList<>();
        for (Song song : songs) {
            listAndSongs.add(new ListAndSong(playListName, song.getId(), 0));
        }
        database.listAndSongDao().insertAll(listAndSongs);
        // 修改歌曲数量
        int songCount = database.listAndSongDao().countSongs(playListName);
        database.playListDao().updateSongCount(songCount, playListName);
    }

    public void addSongsToPlayList(String playListName, List<Song> songs) {
        App.getInstance().getExecutor().execute(() -> {
            insertSongsToPlayList(songs, playListName);
        });
    }

    /* 加载歌曲 */
    private void fetchSongs(String playListName) {
        List<Song> songs = MusicUtils.toSongList(database.listAndSongDao().getSongsOfList(playListName));
        // postValue, because this runs off the main thread.
        playLists.postValue(songs);
    }

    public void loadSongs(String playListName) {
        new Thread(() -> fetchSongs(playListName)).start();
    }

    /* 添加收藏 */
    private void setFavorite(List<Song> songs) {
        List<String> ids = new ArrayList<>();
        for (Song song : songs) {
            ids.add(song.getId());
        }
        database.songDao().setFavorite(true, ids);
    }

    public void addToFavorites(List<Song> songs) {
        App.getInstance().getExecutor().execute(() -> {
            setFavorite(songs);
        });
    }
}
