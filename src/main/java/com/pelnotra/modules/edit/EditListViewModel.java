/*
 * Carries out the edit screen's database work on playlist membership, song order and favourites,
 * keyed by playlist name and song path. Each public method only queues its private worker, so
 * callers return at once. Only loadSongs produces a result, which arrives through playListSongs.
 * Removal and insertion both recount the list's rows afterwards and store that count on the
 * playlist record.
 */
package com.pelnotra.modules.edit;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.pelnotra.app.App;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.Song;
import com.pelnotra.bean.SongAndFavorite;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Database work runs off the main thread, on the disk IO executor or, for loadSongs, on a new thread.
 * Results come back through postValue.
 */
public class EditListViewModel extends BaseViewModel {
    public final AppDatabase database;
    public MutableLiveData<List<Song>> playListSongs = new MutableLiveData<>();

    public EditListViewModel() {
        this.database = App.getDatabase();
    }

    /* 移除数据库 */
    private void removeSongsFromDb(List<Song> songs, String playListName) {
        // Membership rows are keyed by song path, so the paths are what gets deleted.
        List<String> songIds = new ArrayList<>();
        for (Song song : songs) {
            songIds.add(song.getPath());
        }
        database.listAndSongDao().delete(playListName, songIds);
        // The stored song count is recounted from the rows left after the delete, not reduced by
        // the number of songs passed in.
        database.playListDao().updatePlayList(database.listAndSongDao().loadPlayListCount(playListName), playListName);
    }

    public void removeSongs(String playListName, List<Song> songs) {
        App.getAppExecutors().diskIO().execute(() -> {
            removeSongsFromDb(songs, playListName);
        });
    }

    /* 更新歌曲顺序 */
    private void updateSongOrder(String playListName, List<Song> adapterSongs) {
        // Matches each adapter song to its stored row by path, and the song's position in the
        // adapter list becomes its new sort index. For example, a list [A, B, C] dragged to [C, A,
        // B] gives C 0, A 1 and B 2. Songs without a stored row are skipped.
        List<ListAndSong> dbSongs = database.listAndSongDao().getSongsOfList(playListName);
        for (Song adapterSong : adapterSongs) {
            for (ListAndSong dbSong : dbSongs) {
                if (TextUtils.equals(adapterSong.getPath(), dbSong.getSongPath())) {
                    database.listAndSongDao().updateSortIndex(playListName, dbSong.getSongPath(), adapterSongs.indexOf(adapterSong));
                    break;
                }
            }
        }
    }

    public void saveSongOrder(String playListName, List<Song> adapterSongs) {
        App.getAppExecutors().diskIO().execute(() -> {
            updateSongOrder(playListName, adapterSongs);
        });
    }

    /* 添加到列表 */
    private void insertSongsToPlayList(List<Song> songs, String playListName) {
        // Builds one membership row per song for this playlist name, then inserts them as a single
        // batch.
        ArrayList<ListAndSong> listAndSongs = new ArrayList<>();
        for (Song song : songs) {
            listAndSongs.add(new ListAndSong(playListName, song.getPath()));
        }
        database.listAndSongDao().insertPlayLists(listAndSongs);
        // 修改歌曲数量
        int songCount = database.listAndSongDao().loadPlayListCount(playListName);
        database.playListDao().updatePlayList(songCount, playListName);
    }

    public void addSongsToPlayList(String playListName, List<Song> songs) {
        App.getAppExecutors().diskIO().execute(() -> {
            insertSongsToPlayList(songs, playListName);
        });
    }

    /* 加载歌曲 */
    private void fetchSongs(String playListName) {
        List<Song> songs = database.listAndSongDao().loadListSongs(playListName);
        // The posted value replaces whatever list the observer held before.
        playListSongs.postValue(songs);
    }

    public void loadSongs(String playListName) {
        new Thread(() -> fetchSongs(playListName)).start();
    }

    /* 添加收藏 */
    private void setFavorite(List<Song> songs) {
        // Favourites are song_and_favorite rows, keyed by path.
        for (Song song : songs) {
            // Each favourite is stamped with the current time in milliseconds and inserted on its
            // own, one insert per song.
            SongAndFavorite favorite = new SongAndFavorite();
            favorite.setSongPath(song.getPath());
            favorite.setCreatedDate(System.currentTimeMillis());
            database.songAndFavoriteDao().insertFavorite(favorite);
        }
    }

    public void addToFavorites(List<Song> songs) {
        App.getAppExecutors().diskIO().execute(() -> {
            setFavorite(songs);
        });
    }
}
