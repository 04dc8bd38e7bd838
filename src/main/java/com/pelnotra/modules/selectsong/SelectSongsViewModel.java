package com.pelnotra.modules.selectsong;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

import com.pelnotra.app.App;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseViewModel;
import com.pelnotra.data.AppDatabase;

import java.util.List;

/**
 * Holds the search result source and the list of chosen songs for SelectSongActivity.
 */
public class SelectSongsViewModel extends BaseViewModel {
    public p_2 mediator = new p_2();
    public r_2 songs = new r_2();
    public final AppDatabase database = App.getDatabase();
    public LiveData searchResult;

    private void forwardSongs(List<Song> songs) {
        mediator.k(songs);
    }

    public void postSongs(List<Song> songs) {
        this.songs.m(songs);
    }

    /**
     * Recreates songs when it is null, so callers always get an object back.
     */
    public r_2 getSongs() {
        if (this.songs == null) {
            this.songs = new r_2();
        }
        return this.songs;
    }

    public void search(String keyWord) {
        // The keyword is wrapped in % for a SQL LIKE substring match, so "" matches every song.
        // Each call builds a new query.
        searchResult = database.songDao().searchSongs("%" + keyWord + "%");
        mediator.n(searchResult, songs0 -> forwardSongs((List<Song>) songs0));
    }
}
