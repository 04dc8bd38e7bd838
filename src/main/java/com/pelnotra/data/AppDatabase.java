package com.pelnotra.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.bean.SongAndFavorite;
import com.pelnotra.bean.SongAndHistory;
import com.pelnotra.data.dao.ListAndSongDao;
import com.pelnotra.data.dao.PlayListDao;
import com.pelnotra.data.dao.SongAndFavoriteDao;
import com.pelnotra.data.dao.SongAndFavoriteDao_Impl;
import com.pelnotra.data.dao.SongAndHistoryDao;
import com.pelnotra.data.dao.SongAndHistoryDao_Impl;
import com.pelnotra.data.dao.SongDao;

import java.util.Collections;

/**
 * The library database. The favourite and history DAOs are the given implementations; Room
 * generates the others.
 */
@Database(entities = {Song.class, PlayList.class, ListAndSong.class, SongAndFavorite.class, SongAndHistory.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract SongDao songDao();

    public abstract PlayListDao playListDao();

    public abstract ListAndSongDao listAndSongDao();

    public SongAndFavoriteDao songAndFavoriteDao() {
        return new SongAndFavoriteDao_Impl(this);
    }

    public SongAndHistoryDao songAndHistoryDao() {
        return new SongAndHistoryDao_Impl(this);
    }

    /**
     * Removes the song's playlist links. Each list that held it loses one from its count, which is
     * only decremented while above zero, so it never goes negative.
     */
    public void deleteFromPlayLists(String songPath) {
        ListAndSong listAndSong;
        while ((listAndSong = listAndSongDao().loadPlayList(songPath)) != null) {
            PlayList playList = playListDao().loadPlayList(listAndSong.getListName());
            if (playList != null && playList.getNumOfSongs() > 0) {
                playListDao().updatePlayList(playList.getNumOfSongs() - 1, listAndSong.getListName());
            }
            listAndSongDao().delete(listAndSong.getListName(), Collections.singletonList(songPath));
        }
    }
}
